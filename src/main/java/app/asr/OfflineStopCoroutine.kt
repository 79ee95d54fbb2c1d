/*
 * Handles a stop without network: offline fallback is tried first, and a retry artifact is saved
 * only if fallback fails while the phase is still Stopping.
 */
package app.asr

import app.asr.ErrorInfo
import app.asr.SessionPhase
import app.asr.AsrErrorType as FailureKind
import app.asr.VoiceSessionController as AppStore

private suspend fun stopOffline(
    session: AppStore,
    stopInfo: ErrorInfo,
) {
    if (!AppStore.tryOfflineFallback(session, FailureKind.NetworkUnavailable) &&
        session.snapshot.phase == SessionPhase.Stopping
    ) {
        session.retryWithArtifact(FailureKind.NetworkUnavailable, stopInfo)
    }
}
