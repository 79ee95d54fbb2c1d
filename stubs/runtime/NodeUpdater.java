// Stand-in for compose-runtime's Updater.set under an invented name.
package runtime;

import androidx.compose.runtime.Composer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Updater.set: the node setter block gets value when it is new or changed. */
    public static void set(Object block, Composer composer, Object value) {
        composer.set(value, block);
    }
}
