// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyKey: a named key of a semantics property.
package J0;

public class v_2 {
    public final String a;

    public v_2(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + a;
    }
}
