package com.prirofen.android.ime.haptics

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.prirofen.android.ime.data.HapticProfile
import com.prirofen.android.ime.data.HapticStrength
import com.prirofen.android.ime.voice.KeyboardMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Result haptics of the keyboard: a short tick when text reached the editor, a double buzz when
 * it did not. The switches are read on each call; quiet mode silences both.
 */
class Haptics(
    context: Context,
    private val scope: CoroutineScope,
    private val enabled: () -> Boolean,
    private val strength: () -> HapticStrength,
    private val profile: () -> HapticProfile,
    private val quiet: () -> Boolean,
) {
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    fun success() {
        val s = strength()
        play(VibrationEffect.createOneShot(s.durationMs, s.amplitude))
    }

    fun error() {
        val s = strength()
        play(VibrationEffect.createWaveform(longArrayOf(0L, s.durationMs, 60L, s.durationMs), intArrayOf(0, s.amplitude, 0, s.amplitude), -1))
    }

    private fun play(effect: VibrationEffect) {
        if (!enabled() || quiet()) return
        val v = vibrator ?: return
        if (!v.hasVibrator()) return
        // Vibrating off the caller's thread; a failing vibrator is ignored.
        scope.launch { runCatching { v.vibrate(effect) } }
    }
}

/** Passes the keyboard mode on to its listeners, the last [replay] modes kept for new ones. */
class KeyboardModeRelay(replay: Int) {
    val modes = MutableSharedFlow<KeyboardMode?>(replay)

    fun emit(mode: KeyboardMode?) {
        modes.tryEmit(mode)
    }
}
