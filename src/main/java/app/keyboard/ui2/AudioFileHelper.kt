package app.keyboard.ui2

import android.content.Context
import java.io.File

/** The recorded audio of quick notes: each note's segments are files under filesDir/quicknotes/<noteId>/. */
class AudioFileHelper(context: Context) {
    private val root = File(context.filesDir, "quicknotes")

    /** Deletes the note's recorded segment files; an id that is not a canonical UUID touches nothing. */
    fun clearNote(noteId: String) {
        val valid = runCatching { java.util.UUID.fromString(noteId).toString() == noteId }.getOrDefault(false)
        if (!valid) return
        File(root, noteId).listFiles { file -> file.isFile && file.name.endsWith(".pcm") }?.forEach { it.delete() }
    }
}
