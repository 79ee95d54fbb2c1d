package com.prirofen.android.ime.ui

import android.view.KeyEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.prirofen.android.ime.VImeInputMethodService
import com.prirofen.android.ime.voice.KeyboardMode

/**
 * The keyboard's root: the voice panel's state line and its keys (mic, switch input method, hide,
 * settings, space, delete, enter), or the letter keys when the field takes letters only.
 */
@Composable
fun ImeRoot(service: VImeInputMethodService) {
    val state = service.controller.state.collectAsState().value
    val overlay = service.overlayState.value
    Column {
        Text(state.error?.message?.title ?: state.phase.name)
        if (overlay.visible || state.keyboardMode == KeyboardMode.Letters) {
            for (row in LETTER_ROWS) {
                Row {
                    for (ch in row) {
                        IconButton(onClick = { service.commitDirectText(ch.toString(), null) }) { Text(ch.toString()) }
                    }
                }
            }
        }
        Row {
            IconButton(onClick = { service.controller.toggleDictation() }) { Text("🎤") }
            IconButton(onClick = { service.switchInputMethod() }) { Text("🌐") }
            IconButton(onClick = { service.requestHideSelf(0) }) { Text("⌄") }
            IconButton(onClick = { service.openMainActivity("settings") }) { Text("⚙") }
            IconButton(onClick = { service.commitDirectText(" ", null) }) { Text("␣") }
            IconButton(onClick = { service.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL) }) { Text("⌫") }
            IconButton(onClick = { service.sendDefaultEditorAction(true) }) { Text("⏎") }
        }
    }
}

private val LETTER_ROWS = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
