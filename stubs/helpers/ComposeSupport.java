// Stand-in for Compose's remember { MutableInteractionSource() } and the composite-key-hash node update (ComposeUiNode.SetCompositeKeyHash) under the invented name helpers.ComposeSupport.
package helpers;

import androidx.compose.runtime.Composer;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** remember { MutableInteractionSource() } once the slot was found empty: a new source, remembered. */
    public static interaction.MutableInteractionSource rememberInteractionSource(Composer composer) {
        interaction.MutableInteractionSource source = new y.k_2();
        composer.updateRememberedValue(source);
        return source;
    }

    /** The key hash written to the node being built (and remembered), as Compose's set-composite-key-hash step. */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Object setter) {
        runtime.ComposeHelpers.updateCompositeKeyHash(hash, composer, value, setter);
    }
}
