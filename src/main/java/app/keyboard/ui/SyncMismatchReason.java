/*
 * Four plain constants naming reasons a sync check did not match.
 */
package app.keyboard.ui;

public enum SyncMismatchReason {
    OutcomeNotUntrusted,
    NoPendingProvisional,
    ComposingLengthMismatch,
    CursorNotAtComposingEnd
}
