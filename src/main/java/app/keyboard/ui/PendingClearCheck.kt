/*
 * Joins each store's pending write, then reports whether a positive clear request has been handled
 * by every store that is present. A store counts as handled when, under its lock, it has no cached
 * handled time or one later than the request, and its clear-handled-ms file timestamp is at or
 * after the request.
 */
package app.keyboard.ui

import java.io.File
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/** Waits for pending writes and checks whether every store has handled the clear request. */
internal class PendingClearCheck(
    private val session: InputSession,
    private val request: AdaptiveSettings,
) {
    suspend operator fun invoke(): Boolean {
        session.inputScope?.pendingWrite?.join()
        session.dispatchScope?.pendingWrite?.join()
        currentCoroutineContext().ensureActive()
        // With neither store present, all() has nothing to check, so the result is true whenever
        // clearRequestedAtMs is positive.
        return request.clearRequestedAtMs > 0L &&
            listOfNotNull(session.inputScope, session.dispatchScope).all { store ->
                val clearRequestedAtMs = request.clearRequestedAtMs
                synchronized(store.lock) {
                    val cachedHandledMs = store.handledClearMs
                    clearRequestedAtMs > 0L &&
                        (cachedHandledMs == null || clearRequestedAtMs < cachedHandledMs) &&
                        (
                            runCatching {
                                // A failed read or a null timestamp counts as 0, which fails the
                                // check for any positive request time.
                                store.fileTimestampReader.invoke(File(store.dir, "clear-handled-ms")) as Long?
                            }.getOrNull() ?: 0L
                            ) >= clearRequestedAtMs
                }
            }
    }
}
