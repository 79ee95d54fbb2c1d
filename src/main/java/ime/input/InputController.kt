package ime.input

import app.ime.connection.EditResult

/** The editor as the live voice preview writes to it: the draft shown as composing text. */
interface InputController {
    /** Shows [text] as the draft; false when the editor can't take it. */
    fun showPreview(text: String): Boolean

    /** Replaces the shown draft with [text] when it is still there. */
    fun replacePreview(text: String): EditResult

    /** Finishes the draft in place; true when it stood in the editor (landed). */
    fun finishPreview(): Boolean

    /** Takes the draft out of the editor. */
    fun clearPreview()

    /** Up to [length] characters before the cursor, or null when the editor can't be read. */
    fun textBeforeCursor(length: Int): String?
}
