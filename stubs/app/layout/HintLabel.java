// Stand-in for androidx.compose.foundation.layout.SpacerKt (Spacer) under the invented name app.layout.HintLabel: an empty node that carries its modifier (here the announcement's semantics).
package app.layout;

public final class HintLabel {
    private HintLabel() {
    }

    /** Spacer(modifier) */
    public static void render(androidx.compose.ui.Modifier modifier, Object composer, int changed) {
        z.f_2.b(composer, modifier);
    }
}
