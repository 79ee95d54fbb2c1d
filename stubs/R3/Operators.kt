// Stands in for kotlinx.coroutines.flow's operator pieces under minified names: n_2 a flow,
// a0_2 dropWhile's predicate, x_2 the step that combine(flow1..flow5, transform) hands each array
// of latest values to (the transform is a suspend lambda of five values, C3.g_2).
package R3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias n_2<T> = Flow<T>

typealias a0_2 = suspend (Any?) -> Boolean

class x_2(continuation: Any?, val transform: Any) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val step = transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
        collector.emit(step(values[0], values[1], values[2], values[3], values[4]))
    }
}
