// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the invented name ui.ComposedModifiers (d0.ModifierMaterializer).
package ui;

public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** materializeModifier: each composed element replaced by what its factory makes in this composition. */
    public static d0.q_2 materializeModifier(Object composer, androidx.compose.ui.Modifier modifier) {
        return d0.ModifierMaterializer.materialize(composer, modifier);
    }

    public static d0.q_2 materialize(Object composer, androidx.compose.ui.Modifier modifier) {
        return d0.ModifierMaterializer.materialize(composer, modifier);
    }

    /** the same materializeModifier step, under the name the symbol keys call */
    public static d0.q_2 composed(Object composer, androidx.compose.ui.Modifier modifier) {
        return d0.ModifierMaterializer.materialize(composer, modifier);
    }
}
