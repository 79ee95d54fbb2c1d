/*
 * Replays a cached request and stores each state change of its cache entry. The entry is read
 * under a lock on indexEntries, and a completed replay is returned from completedReplays at once.
 * Conflict, Unavailable and cancelling Committed entries throw an error. Other entries are stored,
 * sent through the client's transport, and end as Committed with their text cached. A transport
 * failure stores a state chosen by the provider's error source and is then rethrown.
 */
package app.asr

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive

/**
 * Replays the cached request [id] through [client] and stores every state change of its entry.
 * A result that already completed is returned as is.
 */
private suspend fun ReplayCache.runReplayCacheJob(id: Int, client: PagePlanClient, codePoints: ByteArray): String {
    val entryRef = Ref.ObjectRef<CacheEntry>()
    // getValue throws if no entry exists for id.
    entryRef.element = synchronized(indexEntries) {
        indexEntries.getValue(id)
    }
    // Cached text is checked before any state check, so a finished replay never reaches the
    // transport again.
    completedReplays[entryRef.element.id]?.let { return it }
    when {
        entryRef.element.state == RequestState.Conflict -> throw replayError(AsrSource.Conflict)
        entryRef.element.state == RequestState.Unavailable -> throw replayError(AsrSource.ReplayUnavailable)
        entryRef.element.state == RequestState.Committed && entryRef.element.canceling ->
            throw replayError(AsrSource.ReplayUnavailable)
        // Example: a Refunded entry becomes preparedActive; InProgress and other states pass
        // through unchanged.
        entryRef.element.state in listOf(RequestState.Committed, RequestState.Refunded) -> {
            entryRef.element = entryRef.element.copy(preparedActive = true)
        } else -> {}
    }
    coroutineContext.ensureActive()
    storeEntry(entryRef, id, entryRef.element)
    // Example: preparedActive with canceling false and refundIssued true gives reuseExisting
    // false.
    val reuseExisting = if (entryRef.element.preparedActive) {
        entryRef.element.canceling || !entryRef.element.refundIssued
    } else {
        entryRef.element.reuseExistingActive
    }
    val snapshot = SessionSnapshot(
        id = entryRef.element.id,
        preparedActive = entryRef.element.preparedActive,
        reuseExisting = reuseExisting,
    )
    return try {
        val text = client.runTransport(snapshot, codePoints) {
            storeEntry(entryRef, id, entryRef.element.copy(state = RequestState.InProgress))
        }
        coroutineContext.ensureActive()
        storeEntry(entryRef, id, entryRef.element.copy(state = RequestState.Committed))
        completedReplays[entryRef.element.id] = text
        text
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        coroutineContext.ensureActive()
        // Example: Rejected gives Unavailable when preparedActive; otherwise it gives Refunded and
        // sets refundIssued. Errors that are not ProviderException store the entry unchanged.
        storeEntry(entryRef, id, when ((error as? ProviderException)?.asrSource) {
            AsrSource.Timeout -> entryRef.element.copy(state = RequestState.InProgress)
            AsrSource.Duplicate -> entryRef.element.copy(
                state = if (entryRef.element.preparedActive) RequestState.Unavailable else RequestState.Committed,
            )
            AsrSource.Rejected -> entryRef.element.copy(
                state = if (entryRef.element.preparedActive) RequestState.Unavailable else RequestState.Refunded,
                refundIssued = entryRef.element.refundIssued || !entryRef.element.preparedActive,
            )
            AsrSource.Conflict -> entryRef.element.copy(state = RequestState.Conflict)
            AsrSource.ReplayUnavailable -> entryRef.element.copy(state = RequestState.Unavailable)
            else -> entryRef.element
        })
        throw error
    }
}
