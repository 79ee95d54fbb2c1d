package app.keyboard.ui

import androidx.compose.runtime.snapshotFlow
import app.keyboard.SuspendAction
import app.speech.SpeechSource
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun SpeechSource.collectSurfaceActions(actions: SurfaceActions) {
    // Repeated snapshot values are dropped, so actions only see actual changes.
    snapshotFlow(SurfaceEventReader(this, 0))
        .distinctUntilChanged()
        .collect(
            SuspendAction(
                2,
                actions,
            ),
        )
}
