// Stand-in for R8 outlines of compose-runtime steps under an invented name (a changed check in the next replace group, the composite key hash step).
package composeutil;

import androidx.compose.runtime.Composer;

public final class ComposerCalls {
    private ComposerCalls() {
    }

    /** Ends the open group, starts the replace group key and checks value in it. */
    public static boolean restartChanged(int key, Composer composer, Object value, boolean isNode) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }

    /** The composite key hash step: remembered and handed to the node's setter. */
    public static void updateKeyHash(int hash, Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
