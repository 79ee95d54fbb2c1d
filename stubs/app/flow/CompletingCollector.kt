// Stands in for kotlinx.coroutines.flow's dropWhile collector under an invented name: values are
// dropped while the predicate holds; from the first that fails it on (matched), all pass.
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class CompletingCollector(
    private val matched: D3.s_2,
    private val downstream: FlowCollector<Any?>,
    private val predicate: R3.a0_2,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (matched.d) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            matched.d = true
            downstream.emit(value)
        }
    }
}
