/*
 * Checks that transcription is wanted and that the quicknotes folder has at least 209715200 bytes
 * (200 × 1024 × 1024) free, flushes any current job, then reports prepareRecording's result.
 */
package app.quicknote2

import java.io.File

suspend fun startRecording(service: NoteSessionManager, onResult: (Boolean) -> Unit, path: String) {
    if (!service.shouldTranscribe()) {
        onResult(false)
        return
    }
    val dir = File(service.noteStore.baseDir, "quicknotes")
    if (!service.hasMinimumSize(dir, 209715200L)) {
        service.showMessage("\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3\uff0c\u65e0\u6cd5\u5f00\u59cb\u5f55\u97f3")
        onResult(false)
        return
    }
    if (service.currentJob != null) {
        service.flushPendingNote(null)
    }
    // onResult is called once on each path and gets false whenever a check fails.
    onResult(service.prepareRecording(path))
}
