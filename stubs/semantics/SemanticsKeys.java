// Stand-in for androidx.compose.ui.semantics.SemanticsProperties under an invented name (InvisibleToUser, VerticalScrollAxisRange).
package semantics;

public final class SemanticsKeys {
    public static final SemanticsKey invisible = new SemanticsKey("InvisibleToUser");
    public static final SemanticsKey scrollRange = new SemanticsKey("VerticalScrollAxisRange");

    private SemanticsKeys() {
    }
}
