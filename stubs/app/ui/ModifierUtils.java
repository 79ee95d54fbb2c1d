// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the invented name app.ui.ModifierUtils (the same step as app.ui.Modifiers).
package app.ui;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** materializeModifier */
    public static d0.q_2 composeModifier(Object composer, androidx.compose.ui.Modifier modifier) {
        return d0.ModifierMaterializer.materialize(composer, modifier);
    }
}
