/*
 * Collects a snapshotFlow built from ActionRunner(4) over observedState and passes each emission
 * to a ReviewStateListener that writes into resultState.
 */
package app.quicknote2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.keyboard.ui2.ActionRunner
import u.D0_2

class ResultCollector(private val observedState: D0_2, private val resultState: MutableState<Any?>) {
  suspend fun invoke() {
    val aiSettingsRevision = snapshotFlow(ActionRunner(4, this.observedState))
    aiSettingsRevision.collect(ReviewStateListener(this.resultState as R.Z_2<Any?>, 0))
  }
}
