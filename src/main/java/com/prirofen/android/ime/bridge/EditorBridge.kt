package com.prirofen.android.ime.bridge

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/**
 * Writes to whichever editor is current: the connection and EditorInfo are read on each call.
 * maxBatch is how many edits go into one batch edit.
 */
class EditorBridge(
    val connection: () -> InputConnection?,
    val maxBatch: Int,
    val editorInfo: () -> EditorInfo?,
) {
    /** Shows text as the composing span; false without an editor. */
    fun setComposing(text: String): Boolean = connection()?.setComposingText(text, 1) == true

    /** Leaves the composing text in the editor as it is. */
    fun finishComposing(): Boolean = connection()?.finishComposingText() == true

    /** Removes the composing span's text. */
    fun clearComposing(): Boolean = connection()?.setComposingText("", 1) == true
}
