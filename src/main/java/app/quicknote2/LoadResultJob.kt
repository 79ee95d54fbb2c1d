/*
 * Runs one transcription read and turns it into a ShareMarker. Once the initializer is ready, it
 * acquires a binding and lets CacheFileReader fill a shared ChunkStore, timer and first-byte flag.
 * It then maps the collected chunks to a completion or failure result.
 */
package app.quicknote2

import app.asr2.ProviderErrorKind
import app.asr2.ProviderErrors
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import text.joinChunkText

internal suspend fun QuickNoteSource.loadResultJob(
    settings: HeaderReader,
    progress: SegmentProgress,
    liveIndicator: SearchController,
): ShareMarker {
    // Holds the acquired callback so that the finally block can invoke it on every exit path.
    val callbackRef = Ref.ObjectRef<ActionBinding?>()
    try {
        initializer.awaitReady()
        val callback = (settings.source as BindingSource).acquire() as ActionBinding
        callbackRef.element = callback

        val chunkStore = ChunkStore(progress, liveIndicator)

        // Filled in by the reader: the elapsed time and whether it should be reported.
        val timer = Ref.LongRef()
        val firstByteTracker = Ref.BooleanRef()

        coroutineScope(
            CacheFileReader(callback, this, progress, firstByteTracker, chunkStore, settings, timer),
        )

        // A failure recorded by the reader wins over any chunks it stored.
        chunkStore.failure.get()?.let { return FailedResult(it) }

        if (firstByteTracker.element) {
            liveIndicator.elapsed.value = timer.element
        }

        val chunks = chunkStore.collectChunks()
        val text = joinChunkText(chunks)

        val hasErrors = chunks.isNotEmpty() && chunks.any { it.toolError }

        return when {
            // A blank result is treated as a failure when an earlier transcript exists, so it does
            // not replace that transcript; for example, transcript "hi" with blank joined text
            // gives FailedResult(Other).
            text.isBlank() && !progress.transcript.isBlank() -> FailedResult(ProviderErrorKind.Other)
            else -> CompletionResult(
                content = text,
                webSources = emptyList(),
                hasToolError = hasErrors,
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is not classified as a provider error below.
        throw e
    } catch (exception: Exception) {
        return FailedResult(ProviderErrors.classify(exception))
    } finally {
        val callback = callbackRef.element
        if (callback != null) {
            // NonCancellable lets the callback still run after the job was cancelled.
            withContext(NonCancellable) {
                callback.invokeCallbackJob()
            }
        }
    }
}
