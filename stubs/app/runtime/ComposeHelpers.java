// Stand-in for compose-runtime's Updater, mutableStateOf, effects and rememberUpdatedState under invented names.
package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Effects;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Updater.set: the node setter block gets value when it is new or changed. */
    public static void set(Object block, Composer composer, Object value) {
        composer.set(value, block);
    }

    /** Updater.set: the node setter block gets value when it is new or changed. */
    public static void update(Object block, Composer composer, Object value) {
        composer.set(value, block);
    }

    /** mutableStateOf(value, policy). */
    public static <T> T mutableStateOf(Object value, Object policy) {
        return (T) new SnapshotMutableStateImpl(value, (SnapshotMutationPolicy) policy);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        Effects.launched(composer, new Object[] {key1, key2}, block);
    }

    /** LaunchedEffect(keys, block). */
    public static void launchedEffectKeys(Object[] keys, Object block, Composer composer) {
        Effects.launched(composer, keys, block);
    }

    /** SideEffect(effect). */
    public static void onDispose(Object effect, Composer composer) {
        Effects.side(composer, effect);
    }

    /** rememberUpdatedState. */
    public static <T> T rememberUpdatedState(Object value, Composer composer) {
        return (T) Effects.updated(composer, value);
    }

    /** DisposableEffect(key, effect). */
    public static void disposableEffect(Object key, Object effect, Composer composer) {
        Effects.disposable(composer, new Object[] {key}, effect);
    }
}
