/*
 * Five note actions, and declaration order sets each constant's ordinal.
 */
package app.quicknote2;

public enum QuickNoteAction {
    Continue,
    Edit,
    Reorganize,
    Delete,
    Share
}
