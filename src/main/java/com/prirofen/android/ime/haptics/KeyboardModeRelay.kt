package com.prirofen.android.ime.haptics

import com.prirofen.android.ime.voice.KeyboardMode
import kotlinx.coroutines.flow.MutableSharedFlow

/** Passes the keyboard mode on to its listeners, the last [replay] modes kept for new ones. */
class KeyboardModeRelay(replay: Int) {
    val modes = MutableSharedFlow<KeyboardMode?>(replay)

    fun emit(mode: KeyboardMode?) {
        modes.tryEmit(mode)
    }
}
