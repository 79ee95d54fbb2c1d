package app.asr;

/** Why a dictation's audio was kept for a retry; the constant names are logged as retryReason. */
public enum AsrErrorType {
    NetworkUnavailable,
    AsrNetworkFailure,
    AsrProcessingFailure,
    AsrStopWaitTimeout
}
