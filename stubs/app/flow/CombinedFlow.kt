// Stands in for kotlinx.coroutines.flow's combine of two flows under an invented name: each pair of
// latest values goes through the transform (a compiled suspend lambda: its last argument is the
// continuation), and awaitFirstMatch is first { predicate(it) }.
package app.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class CombinedFlow(
    private val first: Flow<Any?>,
    private val second: Flow<Any?>,
    private val transform: Function3<Any?, Any?, Any?, Any?>,
) : Flow<Any?> by combine(first, second, { a, b ->
    suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(a, b, it) }
})

suspend fun awaitFirstMatch(flow: Flow<Any?>, predicate: Function2<Any?, Any?, Any?>): Any? =
    flow.first { value -> suspendCoroutineUninterceptedOrReturn<Any?> { predicate.invoke(value, it) } as Boolean }
