/*
 * Starts automatic organizing of a note only when quick notes are enabled in the loaded settings,
 * passes the start result to showRejection, and returns that result to the caller.
 */
package app.quicknote2

import app.settings.AppSettings
import com.prirofen.android.quicknote.QuickNoteService

private suspend fun QuickNoteService.checkSettings(noteName: String): Boolean {
    val snapshot = repository.loadState() as AppSettings
    // When the setting is off, it returns false without calling the controller or showRejection.
    if (!snapshot.quickNoteEnabled) {
        return false
    }
    val started = controller.startAutoOrganize(noteName)
    // This runs for both outcomes, so a refused start is handed on as well as a successful one.
    QuickNoteService.showRejection(this, started)
    return started
}

/** checkSettings as the suspend lambda the service's retry loader (ScopedLoader.state) runs. */
class SettingsCheckJob(
    private val service: QuickNoteService,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (String) -> Boolean {
    override suspend fun invoke(noteName: String) = service.checkSettings(noteName)
}
