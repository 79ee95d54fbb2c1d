package com.prirofen.android.ime.connection

import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import app.ime.connection.TextSnapshot

/** The input connection of one editor binding, as it was when the editor was bound. */
class InputConnectionHolder(@JvmField val connection: InputConnection?) {
    /** The editor's selection now (its bounds and the text they hold), or null without an editor or its text. */
    fun getSnapshot(): TextSnapshot? {
        val ic = connection ?: return null
        val extracted = ic.getExtractedText(ExtractedTextRequest(), 0) ?: return null
        val start = extracted.startOffset + minOf(extracted.selectionStart, extracted.selectionEnd)
        val end = extracted.startOffset + maxOf(extracted.selectionStart, extracted.selectionEnd)
        return TextSnapshot(start, end, ic.getSelectedText(0)?.toString() ?: "")
    }
}
