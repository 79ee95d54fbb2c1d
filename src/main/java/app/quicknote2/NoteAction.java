/*
 * Eight note actions; reordering them changes the ordinal of each later constant.
 */
package app.quicknote2;

public enum NoteAction {
    OpenNote,
    Share,
    Export,
    Import,
    Search,
    StartRecording,
    RecordingControl,
    OpenSample
}
