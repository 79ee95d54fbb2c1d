package app.quicknote2

import com.prirofen.android.quicknote.QuickNoteService

private suspend fun QuickNoteService.checkSettings(noteName: String): Boolean {
    val snapshot = settings.loadState()
    if (!snapshot.quickNoteEnabled) {
        return false
    }
    // A disabled setting returns false without starting or reporting.
    val started = controller.startAutoOrganize(noteName)
    reportError(started)
    return started
}
