// Stands in for kotlinx.coroutines.flow.internal under minified names: n_2 a flow the internal
// operators collect, c_2.a combineInternal (the latest value of every flow, once each has one).
package S3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

typealias n_2<T> = Flow<T>

object c_2 {
    @JvmStatic
    suspend fun a(collector: FlowCollector<Any?>, transform: R3.x_2, flows: Array<Flow<Any?>>) {
        combineTransform(*flows) { values -> transform.invoke(this, values) }.collect(collector)
    }
}
