/*
 * Emits per-kind default values into a collector and offers a storage flush that ignores its flag.
 */
package app.keyboard.ui

import app.settings.KeyboardLayout
import app.storage.StorageRepository
import app.keyboard.ui.AdaptiveSettings as RefreshRequest
import app.keyboard.ui.FullKeyboardDogfoodSpellingSettings as CancelCallback
import kotlinx.coroutines.flow.FlowCollector

// Fallback values emitted when an upstream flow fails.
private suspend fun FlowCollector<Any?>.emitGuarded(kind: Int) {
    // Kinds 2 and 3 emit null; any other unmatched kind emits nothing at all.
    when (kind) {
        0 -> emit(RefreshRequest(0L, false))
        1 -> emit(CancelCallback(false, false, false, false, false, KeyboardLayout.Qwerty, false, false))
        2, 3 -> emit(null)
    }
}

private suspend fun StorageRepository.flushOnError(flag: Boolean) = this.flush()
