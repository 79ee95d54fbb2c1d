// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the invented name app.ui.Modifiers (d0.ModifierMaterializer).
package app.ui;

public final class Modifiers {
    private Modifiers() {
    }

    /** materializeModifier: each composed element replaced by what its factory makes in this composition. */
    public static d0.q_2 materialize(Object composer, androidx.compose.ui.Modifier modifier) {
        return d0.ModifierMaterializer.materialize(composer, modifier);
    }
}
