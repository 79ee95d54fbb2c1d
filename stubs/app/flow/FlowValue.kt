// Stands in for kotlinx.coroutines.flow.Flow under an invented name: the value flow (an event flow or a state flow)
// that app.asr.flow's collectEvent and collectState hand on to be collected.
package app.flow

import kotlinx.coroutines.flow.Flow

typealias FlowValue = Flow<Any?>
