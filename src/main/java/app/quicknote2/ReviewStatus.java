/*
 * Three review statuses, and declaration order sets each constant's ordinal.
 */
package app.quicknote2;

public enum ReviewStatus {
    InProgress,
    NeedsAttention,
    Unseen
}
