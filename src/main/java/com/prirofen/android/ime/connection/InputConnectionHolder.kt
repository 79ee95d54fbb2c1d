package com.prirofen.android.ime.connection

import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import app.ime.connection.TextSnapshot

/** The input connection of one editor binding, as it was when the editor was bound. */
class InputConnectionHolder(@JvmField val connection: InputConnection?) {
    /** The editor's selection now and its whole text, or null without an editor or when its text is not all given. */
    fun getSnapshot(): TextSnapshot? {
        val ic = connection ?: return null
        val extracted = ic.getExtractedText(ExtractedTextRequest(), 0) ?: return null
        if (extracted.startOffset != 0 || extracted.text == null) return null
        val start = minOf(extracted.selectionStart, extracted.selectionEnd)
        val end = maxOf(extracted.selectionStart, extracted.selectionEnd)
        return TextSnapshot(start, end, extracted.text.toString())
    }
}
