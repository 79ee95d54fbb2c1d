/*
 * When enabled, refreshes the speech-recognition readiness flag and the model status. A failed
 * readiness check counts as not ready.
 */
package app.quicknote2

import androidx.compose.runtime.MutableState

suspend fun refreshFlags(
    enabledFlag: MutableState<Boolean>,
    repository: NoteSessionManager,
    flagA: MutableState<Boolean>,
    fallbackFlag: MutableState<ReadinessState?>
) {
    if (!enabledFlag.value) return
    
    // runCatching also catches CancellationException, so a cancellation during this check reads as
    // not ready.
    val result1 = runCatching { repository.isAsrReady() }
    val isAsrReady = result1.getOrDefault(false)
    flagA.value = isAsrReady
    
    val result2 = runCatching { repository.checkModelStatus() }
    val status = result2.getOrNull()
    // A null or failed status check keeps the previous status.
    fallbackFlag.value = status ?: fallbackFlag.value 
}
