// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the invented name uicore.Modifiers (d0.ModifierMaterializer).
package uicore;

public final class Modifiers {
    private Modifiers() {
    }

    public static d0.q_2 materialize(Object composer, androidx.compose.ui.Modifier modifier) {
        return d0.ModifierMaterializer.materialize(composer, modifier);
    }
}
