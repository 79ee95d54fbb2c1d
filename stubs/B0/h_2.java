// Stand-in for androidx.compose.ui.modifier.ProvidableModifierLocal: a key that modifiers provide and read.
package B0;

public final class h_2 {
    public final String name;

    public h_2(String name) {
        this.name = name;
    }
}
