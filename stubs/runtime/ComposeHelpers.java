// Stand-in for compose-runtime's Updater, updateChangedFlags, mutableStateOf, DisposableEffect, CompositionLocalProvider and rememberUpdatedState under invented names.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Effects;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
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

    /** Updater.set: the node setter block gets value when it is new or changed. */
    public static void applySetter(Object block, Composer composer, Object value) {
        composer.set(value, block);
    }

    /** Updater.set: the node setter block gets value when it is new or changed. */
    public static void updateNode(Object block, Composer composer, Object value) {
        composer.set(value, block);
    }

    /** updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    /** The composite key hash step: remembered and handed to the node's setter. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** mutableStateOf(value, policy). */
    public static <T> T mutableStateOf(Object value, Object policy) {
        return (T) new SnapshotMutableStateImpl(value, (SnapshotMutationPolicy) policy);
    }

    public static <T> T stateOf(Object value, Object policy) {
        return mutableStateOf(value, policy);
    }

    public static <T> T createState(Object value, Object policy) {
        return mutableStateOf(value, policy);
    }

    /** mutableLongStateOf. */
    public static <T> T createLongState(long value) {
        return (T) new SnapshotMutableLongStateImpl(value);
    }

    /** DisposableEffect(key, effect). */
    public static void disposableEffect(Object key, Object effect, Composer composer) {
        Effects.disposable(composer, new Object[] {key}, effect);
    }

    /** DisposableEffect(key1, key2, effect). */
    public static void disposableEffect2(Object key1, Object key2, Object effect, Composer composer) {
        Effects.disposable(composer, new Object[] {key1, key2}, effect);
    }

    /** CompositionLocalProvider(value, content). */
    public static void provideLocal(Object value, Object content, Composer composer, int changed) {
        Effects.provide(composer, new Object[] {value}, content);
    }

    /** rememberUpdatedState. */
    public static <T> T rememberUpdated(Object value, Composer composer) {
        return (T) Effects.updated(composer, value);
    }
}
