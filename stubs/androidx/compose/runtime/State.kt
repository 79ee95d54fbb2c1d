// Stand-in for androidx.compose.runtime state holders (State, MutableState, mutableStateOf, derivedStateOf, snapshotFlow): they hold, notify, and recompose the screens that read them.
package androidx.compose.runtime

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KProperty

/**
 * State holders read and write through StateObservation, which ties each read to the composing
 * screen and, on each write, recomposes the screens that read that state and wakes snapshotFlow
 * listeners.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Stable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Immutable

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
    fun merge(previous: T, current: T, applied: T): T? = null
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = R.T_2.i as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = R.T_2.g as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = R.T_2.f as SnapshotMutationPolicy<T>

/** Where state reads and writes are reported: reads tie a state to the composing screen, writes recompose the screens that read it and wake snapshotFlow. */
object StateObservation {
    private val writeListeners = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun read(state: Any) {
        ScreenComposition.stateRead(state)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun written(state: Any) {
        ScreenComposition.stateWritten(state)
        for (l in writeListeners) l()
        val applyObservers = synchronized(b0.m_2.b) { b0.m_2.g as List<Any?> }
        for (o in applyObservers) (o as Function2<Any?, Any?, Any?>).invoke(setOf(state), null)
    }

    fun addWriteListener(l: () -> Unit) = writeListeners.add(l)

    fun removeWriteListener(l: () -> Unit) = writeListeners.remove(l)
}

/** The one state holder behind every State / MutableState name the files use. */
open class SnapshotMutableStateImpl<T>(initial: T, val policy: SnapshotMutationPolicy<T>) : R.Z_2<T>, R.g0_2<T>, R.MutableState<T>,
    runtime.BooleanStateHolder<T>, runtime.ObservableState<T>, runtime.SnapshotValue<T>, runtime.ValueState<T>,
    runtime.ObservedState<T>, runtime.Selection2<T>, runtime.PendingSuggestion<T>, runtime.IntStateHolder<T>,
    app.runtime.MutableValue<T>, app.runtime.StateHolder<T>, app.runtime.ValueHolder<T>, app.runtime.ObservedState<T>,
    app.compose.MutableValue<T>, state.ValueHolder<T>, app.state.ObservableValue<T>, R.d0_2<T> {
    @Volatile
    private var current: T = initial

    override fun getValue(): T {
        StateObservation.read(this)
        return current
    }

    override fun setValue(v: T) {
        if (!policy.equivalent(current, v)) {
            current = v
            StateObservation.written(this)
        }
    }

    override fun toString(): String = "MutableState(value=$current)"
}

class SnapshotMutableLongStateImpl(initial: Long) :
    SnapshotMutableStateImpl<Long>(initial, structuralEqualityPolicy()), R.e0_2, MutableLongState {
    override fun getLongValue(): Long = value
    override fun setLongValue(value: Long) {
        this.value = value
    }
}

interface MutableLongState : MutableState<Long> {
    fun getLongValue(): Long
    fun setLongValue(value: Long)
}

/**
 * Recomputes on every read, unlike Compose, which caches the result until a state it read changes.
 */
class DerivedStateImpl<T>(private val calculation: () -> T) : R.D_2<T> {
    override fun getValue(): T = calculation()

    override fun toString(): String = "DerivedState(value=${calculation()})"
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableLongStateImpl(value)

fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedStateImpl(calculation)

/**
 * The policy is ignored here; Compose uses it to decide whether dependents see a change.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = DerivedStateImpl(calculation)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** A flow of block's result, sent again whenever a state changes and the result with it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    // Any state write wakes this, not only writes to states block reads; Compose reacts only to
    // applied snapshots touching them.
    val wake = Channel<Unit>(Channel.CONFLATED)
    val listener: () -> Unit = { wake.trySend(Unit) }
    StateObservation.addWriteListener(listener)
    try {
        emit(block())
        for (u in wake) emit(block())
    } finally {
        StateObservation.removeWriteListener(listener)
    }
}.distinctUntilChanged()

/** MutableLongState.longValue as the Kotlin files read and set it. */
var MutableLongState.longValue: Long
    get() = getLongValue()
    set(value) = setLongValue(value)
