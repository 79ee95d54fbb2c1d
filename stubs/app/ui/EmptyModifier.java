// Stand-in for androidx.compose.ui.Modifier.Companion (the empty modifier) under the invented name app.ui.EmptyModifier.
package app.ui;

public final class EmptyModifier implements d0.q_2 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public java.util.List<androidx.compose.ui.Modifier> elements() {
        return java.util.Collections.emptyList();
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
