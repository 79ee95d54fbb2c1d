package app.asr

import app.lanvibex.AsrQualityStep
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

/**
 * Releases the preview engine under the session's decode mutex ([seedText]), as prewarm and decodes.
 *
 * Nothing happens while a session is active or when no engine is loaded.
 * An engine that isn't an [AsrQualityStep] is only dropped and the skip is
 * logged; otherwise it is released and the outcome is logged.
 */
internal suspend fun PreviewSession.engineReleaseCoroutine2(reason: String) = seedText.withLock {
        val engine =
            synchronized(lock) {
                // An active session blocks release. The engine is read under the lock, and the
                // rest runs outside it, serialized only by the mutex.
                if (activeSessionToken != null) return@withLock
                provider ?: return@withLock
            }
        val releasable =
            engine as? AsrQualityStep ?: run {
                synchronized(lock) {
                    // Don't wipe a fresh engine that landed after this read.
                    if (provider === engine) provider = null
                }
                trace(
                    "preview_engine_release_skipped",
                    mapOf("reason" to reason, "cause" to "not_releasable"),
                )
                return@withLock
            }
        try {
            // Rethrow cancellation so it isn't logged as a failed release;
            // only real failures are caught.
            releasable.check()
            // Identity check so an engine installed during check() isn't cleared.
            synchronized(lock) {
                if (provider === engine) provider = null
            }
            trace("preview_engine_release", mapOf("reason" to reason))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (err: Throwable) {
            // The provider stays set on failure, so a later call can try again.
            trace("preview_engine_release_failed", mapOf("error" to err.javaClass.simpleName))
            // Soft-fail.
        }
}
