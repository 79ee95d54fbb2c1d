/*
 * Lists eight session outcomes; Companion holds a VoiceImeHistory created when the enum loads.
 */
package app.asr;

public enum SessionOutcome {
    Completed,
    Cancelled,
    Error,
    Timeout,
    BlockedPasswordField,
    ClipboardFallback,
    Detached,
    UserInput;

    public static final VoiceImeHistory Companion = new VoiceImeHistory();

}
