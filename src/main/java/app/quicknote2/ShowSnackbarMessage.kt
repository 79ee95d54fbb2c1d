package app.quicknote2

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends until the snackbar is dismissed or its action taken.
 */
private suspend fun showSnackbarMessage(snackbarHost: SnackbarHostState, message: String) {
    snackbarHost.showSnackbar(message)
}
