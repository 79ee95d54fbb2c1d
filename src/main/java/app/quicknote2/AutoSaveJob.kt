package app.quicknote2

import kotlinx.coroutines.delay

// Waits for the controller's timeout, then runs the follow-up for the note
suspend fun AutoSaveJob(controller: NoteSessionManager, job: String) {
    // Cancelling this job during the delay skips the follow-up.
    delay(controller.timeoutMs)
    controller.cancelOrganize(job)
}
