// Stand-in for androidx.compose.runtime remember, effects (LaunchedEffect, DisposableEffect, SideEffect), composition locals and collectAsState, over the stand-in Composer.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    /**
     * Compose's RememberObserver makes implementers supply onAbandoned, but here it has an empty
     * body, and Composer never calls it.
     */
    fun onAbandoned() {}
}

/** What a DisposableEffect's effect returns: dispose() runs when the effect leaves or its keys change. */
interface DisposableEffectResult {
    fun dispose()
}

/** Runs effects' coroutines on the main looper (straight away when already on it), as Compose's recomposer does. */
object MainLooperDispatcher : CoroutineDispatcher() {
    private val handler: Handler? by lazy { Looper.getMainLooper()?.let { Handler(it) } }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        val main = Looper.getMainLooper()
        return main != null && Looper.myLooper() != main
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val h = handler
        if (h == null) block.run() else h.post(block)
    }

    @JvmStatic
    fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob() + MainLooperDispatcher)
}

/** Calls a suspend lambda as compiled code holds it (Function2 of receiver and continuation). */
@Suppress("UNCHECKED_CAST")
suspend fun invokeSuspend(block: Any, receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
    (block as Function2<Any?, Any?, Any?>).invoke(receiver, s3.d_2.of(cont))
}

class LaunchedEffectImpl(private val scope: CoroutineScope, private val block: Any) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        job = scope.launch { invokeSuspend(block, O3.u_2.of(this)) }
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

class DisposableEffectImpl(private val effect: Any) : RememberObserver {
    private var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        result = (effect as Function1<Any?, Any?>).invoke(R.G_2.INSTANCE)
    }

    override fun onForgotten() {
        val r = result ?: return
        result = null
        if (r is DisposableEffectResult) r.dispose()
        else r.javaClass.methods.firstOrNull { it.parameterCount == 0 && (it.name == "dispose" || it.name == "a") }?.invoke(r)
    }
}

class SideEffectImpl(private val effect: Any) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() {}
}

/** The calls behind the Kotlin and the minified names, with the composer given. */
object Effects {
    @JvmStatic
    fun keysChanged(composer: Composer, keys: Array<out Any?>): Boolean {
        var invalid = false
        for (k in keys) invalid = composer.changed(k) or invalid
        return invalid
    }

    @JvmStatic
    fun launched(composer: Composer, keys: Array<out Any?>, block: Any) {
        val invalid = keysChanged(composer, keys)
        composer.cache(invalid) { LaunchedEffectImpl(composer.composition.effectScope, block) }
    }

    @JvmStatic
    fun disposable(composer: Composer, keys: Array<out Any?>, effect: Any) {
        val invalid = keysChanged(composer, keys)
        composer.cache(invalid) { DisposableEffectImpl(effect) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun side(composer: Composer, effect: Any) {
        // Side effects join the same after-pass list as remember callbacks and run in the order
        // the body reached them. Compose runs them only after all onForgotten and onRemembered
        // calls.
        composer.afterPass.add(Runnable { (effect as Function0<Any?>).invoke() })
    }

    /** createCompositionCoroutineScope: a new scope under the composition's, not remembered (its minified caller keeps it in an R.x_2). */
    @JvmStatic
    fun newCompositionScope(composer: Composer): T3.c_2 =
        T3.c_2(SupervisorJob(composer.composition.effectScope.coroutineContext[Job]) + MainLooperDispatcher)

    @JvmStatic
    fun coroutineScope(composer: Composer): T3.c_2 =
        (composer.cache(false) { ScopeHolder(composer.composition.effectScope) } as ScopeHolder).scope

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> updated(composer: Composer, value: T): MutableState<T> {
        val state = composer.cache(false) { mutableStateOf(value) } as MutableState<T>
        state.value = value
        return state
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> collect(composer: Composer, flow: Flow<T>, initial: T, context: CoroutineContext): MutableState<T> {
        val state = composer.cache(false) { mutableStateOf(initial) } as MutableState<T>
        launched(composer, arrayOf(flow, context), CollectBlock(flow, context, state))
        return state
    }

    @JvmStatic
    fun <T> collect(composer: Composer, flow: StateFlow<T>, context: CoroutineContext): MutableState<T> =
        collect(composer, flow, flow.value, context)

    @JvmStatic
    fun provide(composer: Composer, values: Array<out Any?>, content: Any) {
        composer.startProviders(arrayOf(*values))
        ScreenComposition.invokeComposable(content, composer)
        composer.endProviders()
    }
}

private class ScopeHolder(parent: CoroutineScope) : RememberObserver {
    val scope = T3.c_2(SupervisorJob(parent.coroutineContext[Job]) + MainLooperDispatcher)
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
}

private class CollectBlock<T>(val flow: Flow<T>, val context: CoroutineContext, val state: MutableState<T>) :
    Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, cont: kotlin.coroutines.Continuation<Unit>): Any? {
        val run: suspend () -> Unit = {
            if (context == EmptyCoroutineContext) flow.collect { state.value = it }
            else withContext(context) { flow.collect { state.value = it } }
        }
        @Suppress("UNCHECKED_CAST")
        return (run as Function1<kotlin.coroutines.Continuation<Unit>, Any?>).invoke(cont)
    }
}

val currentComposer: Composer
    get() = Composer.require()

@Suppress("UNCHECKED_CAST")
fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation) as T

@Suppress("UNCHECKED_CAST")
fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1), calculation) } as T

@Suppress("UNCHECKED_CAST")
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1) or it.changed(key2), calculation) } as T

@Suppress("UNCHECKED_CAST")
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1) or it.changed(key2) or it.changed(key3), calculation) } as T

@Suppress("UNCHECKED_CAST")
fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(Effects.keysChanged(it, keys), calculation) } as T

fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = currentComposer
    c.startMovableGroup(-126, keys.toList())
    try {
        return block()
    } finally {
        c.endMovableGroup()
    }
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    Effects.launched(currentComposer, arrayOf(key1), block)

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    Effects.launched(currentComposer, arrayOf(key1, key2), block)

fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    Effects.launched(currentComposer, arrayOf(key1, key2, key3), block)

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    Effects.launched(currentComposer, keys, block)

/** LaunchedEffect with a block that compiled code holds as a plain Function2 of scope and continuation (a minified suspend lambda class). */
@JvmName("LaunchedEffectCompiled")
fun LaunchedEffect(key1: Any?, block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>) =
    Effects.launched(currentComposer, arrayOf(key1), block)

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Effects.disposable(currentComposer, arrayOf(key1), effect)

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Effects.disposable(currentComposer, arrayOf(key1, key2), effect)

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Effects.disposable(currentComposer, keys, effect)

fun SideEffect(effect: () -> Unit) = Effects.side(currentComposer, effect)

fun rememberCoroutineScope(): CoroutineScope = Effects.coroutineScope(currentComposer)

fun <T> rememberUpdatedState(newValue: T): State<T> = Effects.updated(currentComposer, newValue)

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    Effects.collect(currentComposer, this, context)

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> =
    Effects.collect(currentComposer, this, initial, context)

fun <T> mutableStateListOf(vararg elements: T): b0.q_2<T> = b0.q_2<T>().also { it.addAll(elements.asList()) }

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

/**
 * This gives the same class as compositionLocalOf. In Compose, a static local makes a change
 * recompose all the content it provides to, rather than only the places that read it.
 */
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

open class CompositionLocal<T>(defaultFactory: () -> T) : R.R0_2(defaultFactory) {
    @Suppress("UNCHECKED_CAST")
    val current: T
        get() = currentValue() as T
}

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class ProvidedValue<T>(local: R.y_2, value: Any?) : R.m0_2(local, value)

fun CompositionLocalProvider(vararg values: R.m0_2, content: () -> Unit) =
    Effects.provide(currentComposer, values, content)

typealias DisposableEffectScope = R.G_2
