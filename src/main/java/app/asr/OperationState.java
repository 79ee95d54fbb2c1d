/*
 * The seven states that PendingAsrOperation's state field can hold.
 */
package app.asr;

public enum OperationState {
    NotSent,
    Unknown,
    InProgress,
    Committed,
    Refunded,
    Conflict,
    Unavailable
}
