/*
 * Passes the input value and its owner straight to TextCollectors.collect.
 */
package app.asr.flow

import app.flow.FlowValue
import app.text.TextCollectors
import app.text.TextSource

suspend fun collectState(input: FlowValue, owner: TextSource) {
    TextCollectors.collect(input, owner)
}
