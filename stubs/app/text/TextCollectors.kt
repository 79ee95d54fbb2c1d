// Stands in for kotlinx.coroutines.flow's collect under invented names: TextCollectors.collect(flow, collector) is
// flow.collect(collector) and TextSource = FlowCollector, as app.asr.flow's collectEvent/collectState hand a value flow
// (app.flow.FlowValue) and its collector on.
package app.text

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias TextSource = FlowCollector<Any?>

object TextCollectors {
    suspend fun collect(flow: Flow<Any?>, collector: TextSource) {
        flow.collect(collector)
    }
}
