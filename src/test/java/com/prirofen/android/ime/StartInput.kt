package com.prirofen.android.ime

import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import app.ime.ui2.AccentThemeComposeView
import org.robolectric.Shadows.shadowOf

/** What the system does when [field] takes focus: the service gets the field's connection and its EditorInfo [info]. */
fun VImeInputMethodService.startInputFor(field: EditText, info: EditorInfo = EditorInfo()): EditorInfo {
    val doStartInput = InputMethodService::class.java.getDeclaredMethod(
        "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType,
    )
    doStartInput.isAccessible = true
    doStartInput.invoke(this, field.onCreateInputConnection(info), info, false)
    return info
}

/** The keyboard coming up over [field]: input started with [info], its view created and started (the main looper idled then, if [idle]), its composition made. */
fun VImeInputMethodService.showKeyboardFor(field: EditText, info: EditorInfo = EditorInfo(), idle: Boolean = false): AccentThemeComposeView {
    startInputFor(field, info)
    val view = onCreateInputView() as AccentThemeComposeView
    onStartInputView(info, false)
    if (idle) shadowOf(Looper.getMainLooper()).idle()
    view.createComposition()
    return view
}
