// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the invented name app.compose.ui.ModifierHelper.
package app.compose.ui;

public final class ModifierHelper {
    private ModifierHelper() {
    }

    /** materializeModifier(composer, modifier): each composed element replaced by what its factory makes here. */
    public static androidx.compose.ui.Modifier compose(Object composer, androidx.compose.ui.Modifier modifier) {
        return d0.ModifierMaterializer.materialize(composer, modifier);
    }
}
