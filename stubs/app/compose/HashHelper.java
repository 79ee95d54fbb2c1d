// Stand-in for R8 outlines of compose-runtime steps (composite key hash, a changed check in its own group).
package app.compose;

import androidx.compose.runtime.Composer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HashHelper {
    private HashHelper() {
    }

    /** The composite key hash step: remembered and handed to the node's setter. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static void updateCompositeHash(int hash, Composer composer, int value, Object setter) {
        updateCompositeKeyHash(hash, composer, value, setter);
    }

    /** Ends the open group, starts the replace group key and checks value in it. */
    public static boolean changedInGroup(int key, Composer composer, Object value, boolean isNode) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }
}
