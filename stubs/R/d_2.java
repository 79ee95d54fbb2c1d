// Stand-in for compose-runtime's merged *Kt facades under their minified names (Updater.set, updateChangedFlags, mutableStateOf, effects, CompositionLocalProvider, collectAsState ...).
package R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DerivedStateImpl;
import androidx.compose.runtime.Effects;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

import java.util.NoSuchElementException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d_2 {
    private d_2() {
    }

    /** Updater.set: the node setter block gets value when it is new or changed. */
    public static void a0(Object block, Composer composer, Object value) {
        composer.set(value, block);
    }

    /** updateChangedFlags. */
    public static int e0(int flags) {
        // Gives the flags back unchanged, whereas the compose-runtime updateChangedFlags rewrites
        // the changed bits it is given.
        return flags;
    }

    /** mutableStateOf(value, policy). */
    public static Z_2 R(Object value, Object policy) {
        return new SnapshotMutableStateImpl(value, (SnapshotMutationPolicy) policy);
    }

    /** mutableLongStateOf. */
    public static e0_2 Q(long value) {
        return new SnapshotMutableLongStateImpl(value);
    }

    /** derivedStateOf(calculation). */
    public static D_2 G(Function0 calculation) {
        return new DerivedStateImpl(calculation);
    }

    /** derivedStateOf(policy, calculation). */
    public static D_2 H(Function0 calculation, Object policy) {
        // The policy argument is ignored, so this derived state behaves like the one from G;
        // compose-runtime's derivedStateOf(policy, calculation) uses the policy to decide whether
        // a new result counts as a change.
        return new DerivedStateImpl(calculation);
    }

    /** rememberUpdatedState. */
    public static Z_2 W(Object value, Composer composer) {
        return (Z_2) Effects.updated(composer, value);
    }

    /** SideEffect. */
    public static void j(Function0 effect, Composer composer) {
        Effects.side(composer, effect);
    }

    /** LaunchedEffect(key1, block). */
    public static void f(Object block, Composer composer, Object key1) {
        Effects.launched(composer, new Object[] {key1}, block);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void g(Object key1, Object key2, Object block, Composer composer) {
        Effects.launched(composer, new Object[] {key1, key2}, block);
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void h(Object key1, Object key2, Object key3, Object block, Composer composer) {
        Effects.launched(composer, new Object[] {key1, key2, key3}, block);
    }

    /** LaunchedEffect(vararg keys, block). */
    public static void i(Object[] keys, Object block, Composer composer) {
        Effects.launched(composer, keys, block);
    }

    /** DisposableEffect(key1, effect). */
    public static void e(Object key1, Object effect, Composer composer) {
        Effects.disposable(composer, new Object[] {key1}, effect);
    }

    /** DisposableEffect(key1, key2, effect). */
    public static void d(Object key1, Object key2, Object effect, Composer composer) {
        Effects.disposable(composer, new Object[] {key1, key2}, effect);
    }

    /** DisposableEffect(key1, key2, key3, effect). */
    public static void c(Object key1, Object key2, Object key3, Object effect, Composer composer) {
        Effects.disposable(composer, new Object[] {key1, key2, key3}, effect);
    }

    /** CompositionLocalProvider(value, content). */
    public static void a(m0_2 value, Object content, Composer composer, int changed) {
        Effects.provide(composer, new Object[] {value}, content);
    }

    /** CompositionLocalProvider(values, content). */
    public static void b(m0_2[] values, Object content, Composer composer, int changed) {
        Effects.provide(composer, values, content);
    }

    /** createCompositionCoroutineScope (rememberCoroutineScope inlined remembers it in an R.x_2). */
    public static T3.c_2 C(Composer composer) {
        return Effects.newCompositionScope(composer);
    }

    /** StateFlow.collectAsState(). */
    public static Z_2 y(StateFlow flow, Composer composer, int changed) {
        return (Z_2) Effects.collect(composer, flow, EmptyCoroutineContext.INSTANCE);
    }

    /** Flow.collectAsState(initial, context); bit 1 of defaults leaves context out. */
    public static Z_2 x(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return (Z_2) Effects.collect(composer, flow, initial, (defaults & 2) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context);
    }

    /** Throws NoSuchElementException with message. */
    public static void z(String message) {
        throw new NoSuchElementException(message);
    }
}
