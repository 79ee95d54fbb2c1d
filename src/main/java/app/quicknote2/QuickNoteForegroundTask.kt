/*
 * Keeps the notification in step with settings and the controller's pending note ids: each
 * combined pair becomes content, repeats are dropped, and collectLatest cancels an unfinished show
 * when newer content arrives.
 */
package app.quicknote2

import android.app.NotificationManager
import com.prirofen.android.quicknote.QuickNoteService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 把设置和录音状态合成通知内容，变了才重发通知。
 */
internal suspend fun QuickNoteService.keepNotificationUpdated(
    settings: Flow<*>,
    notificationManager: NotificationManager,
) {
    val manager = controller
    combine(settings, manager.pendingNoteIdsFlow) { current, recording ->
        notificationContent(current, recording)
    }
        .distinctUntilChanged()
        .collectLatest { content -> showNotification(notificationManager, content) }
}
