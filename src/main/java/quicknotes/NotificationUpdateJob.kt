package quicknotes

import android.app.NotificationManager
import app.quicknote2.keepNotificationUpdated
import com.prirofen.android.quicknote.QuickNoteService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The service's notification job (keepNotificationUpdated, QuickNoteForegroundTask.kt): each
 * recording state, with the notes still waiting, gives the notification's content, and each new
 * content is posted again.
 */
class NotificationUpdateJob(
    private val states: Flow<Any?>,
    private val service: QuickNoteService,
    private val notificationManager: NotificationManager,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.keepNotificationUpdated(states, notificationManager)
}
