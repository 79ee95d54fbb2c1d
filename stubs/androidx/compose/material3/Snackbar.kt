// Stand-in for androidx.compose.material3's SnackbarHostState: showSnackbar shows one message at a time and suspends until it is dismissed, its action is performed, or its duration runs out.
package androidx.compose.material3

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

enum class SnackbarResult { Dismissed, ActionPerformed }

enum class SnackbarDuration { Short, Long, Indefinite }

interface SnackbarVisuals {
    val message: String
    val actionLabel: String?
    val withDismissAction: Boolean
    val duration: SnackbarDuration
}

/** The snackbar on show: its visuals, and dismiss / performAction to end it. */
class SnackbarData(val visuals: SnackbarVisuals, private val result: CompletableDeferred<SnackbarResult>) {
    fun dismiss() {
        result.complete(SnackbarResult.Dismissed)
    }

    fun performAction() {
        result.complete(SnackbarResult.ActionPerformed)
    }
}

private class Visuals(
    override val message: String,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
    override val duration: SnackbarDuration,
) : SnackbarVisuals

open class SnackbarHostState {
    private val mutex = Mutex()

    private val current = androidx.compose.runtime.mutableStateOf<SnackbarData?>(null)

    /** The snackbar showing now, or null (a state: the screens showing it follow it). */
    var currentSnackbarData: SnackbarData?
        get() = current.value
        private set(value) {
            current.value = value
        }

    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
    ): SnackbarResult = showSnackbar(Visuals(message, actionLabel, withDismissAction, duration))

    suspend fun showSnackbar(visuals: SnackbarVisuals): SnackbarResult = mutex.withLock {
        val result = CompletableDeferred<SnackbarResult>()
        val data = SnackbarData(visuals, result)
        currentSnackbarData = data
        try {
            val millis = when (visuals.duration) {
                SnackbarDuration.Short -> 4000L
                SnackbarDuration.Long -> 10000L
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
            }
            withTimeoutOrNull(millis) { result.await() } ?: SnackbarResult.Dismissed
        } finally {
            currentSnackbarData = null
        }
    }
}
