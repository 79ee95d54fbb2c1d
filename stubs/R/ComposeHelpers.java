// Stand-in for compose-runtime's Updater.set and updateChangedFlags under invented names.
package R;

import androidx.compose.runtime.Composer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Updater.set: the node setter block gets value when it is new or changed. */
    public static void applyUpdate(Object block, Composer composer, Object value) {
        composer.set(value, block);
    }

    /** updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
