package com.prirofen.android.ime

import android.inputmethodservice.InputMethodService
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

/** What the system does when [field] takes focus: the service gets the field's connection and its EditorInfo [info]. */
fun VImeInputMethodService.startInputFor(field: EditText, info: EditorInfo = EditorInfo()): EditorInfo {
    val doStartInput = InputMethodService::class.java.getDeclaredMethod(
        "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType,
    )
    doStartInput.isAccessible = true
    doStartInput.invoke(this, field.onCreateInputConnection(info), info, false)
    return info
}
