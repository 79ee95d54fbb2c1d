// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the invented name d0.ModifierMaterializer.
package d0;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static q_2 materialize(Object composer, androidx.compose.ui.Modifier modifier) {
        return a_2.d(composer, modifier);
    }
}
