package com.prirofen.android.ime.editor

/** One onUpdateSelection report of the editor: selection and composing span, -1 for none. */
data class SelectionUpdate(
    val selectionStart: Int,
    val selectionEnd: Int,
    val composingStart: Int,
    val composingEnd: Int,
)
