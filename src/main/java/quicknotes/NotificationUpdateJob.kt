package quicknotes

import app.quicknote2.NotificationUpdater
import app.quicknote2.QuickNoteRecordingState
import app.voiceinput.QuickNoteUiKt
import android.app.NotificationManager
import com.prirofen.android.quicknote.QuickNoteService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The service's notification job: each recording state, with the notes still waiting, gives the
 * notification's content (QuickNoteUiKt.buildRecordingOverlayState), and each new content is
 * posted again (NotificationUpdater).
 */
class NotificationUpdateJob(
    private val states: Flow<Any?>,
    private val service: QuickNoteService,
    private val notificationManager: NotificationManager,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine<Any?, Any?, Any?>(states, service.controller.pendingNoteIdsFlow) { state, pending ->
            val micGranted = service.checkSelfPermission("android.permission.RECORD_AUDIO") == 0
            QuickNoteUiKt.buildRecordingOverlayState(state as QuickNoteRecordingState, pending as Set<*>, micGranted)
        }.distinctUntilChanged().collectLatest { content ->
            @Suppress("UNCHECKED_CAST")
            (NotificationUpdater(notificationManager, service, null) as suspend (Any?) -> Unit).invoke(content)
        }
    }
}
