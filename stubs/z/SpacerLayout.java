// Stand-in for androidx.compose.foundation.layout.SpacerKt (Spacer) under the invented name z.SpacerLayout.
package z;

public final class SpacerLayout {
    private SpacerLayout() {
    }

    public static void spacer(Object composer, androidx.compose.ui.Modifier modifier) {
        f_2.b(composer, modifier);
    }

    public static void Spacer(Object composer, androidx.compose.ui.Modifier modifier) {
        f_2.b(composer, modifier);
    }
}
