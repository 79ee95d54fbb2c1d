package app.asr;

/**
 * Where a voice session stands. The ordinal picks the haptic feedback (ImeUpdateHandler: 1, 2, 6
 * and 9 vibrate) and the names are logged, so the order and names stay as they are: the working
 * phases first, then the settled ones.
 */
public enum SessionPhase {
    Idle,
    Listening,
    Stopping,
    Transcribing,
    Enhancing,
    Inserting,
    Completed,
    CopiedFallback,
    AcceptedCurrentDraft,
    Error,
    Cancelled
}
