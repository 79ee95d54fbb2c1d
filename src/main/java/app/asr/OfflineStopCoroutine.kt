package app.asr

import app.asr.ErrorInfo
import app.asr.SessionPhase

private suspend fun stopOffline(
    session: AppStore,
    stopInfo: ErrorInfo,
) {
    // The offline fallback is attempted first; a retry artifact is kept only if it fails and the
    // phase is still Stopping.
    if (!AppStore.tryOfflineFallback(session, FailureKind.StopOffline) &&
        session.uiState.value.phase == SessionPhase.Stopping
    ) {
        session.retryWithArtifact(FailureKind.StopOffline, stopInfo)
    }
}
