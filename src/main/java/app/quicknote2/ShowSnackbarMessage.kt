/*
 * Wraps one showSnackbar call in a suspend lambda over CoroutineScope so a caller can launch it.
 * The message is fixed when the object is constructed.
 */
package app.quicknote2

import androidx.compose.material3.SnackbarHostState

private suspend fun showSnackbarMessage(snackbarHost: SnackbarHostState, message: String) {
    snackbarHost.showSnackbar(message)
}

/** showSnackbarMessage as the suspend lambda VoiceNoteScreens.showSnackbar launches. */
class ShowSnackbarMessage(
    private val snackbarHost: SnackbarHostState,
    private val message: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call suspends until the snackbar is dismissed or
     * times out.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = showSnackbarMessage(snackbarHost, message)
}
