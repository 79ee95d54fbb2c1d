package app.quicknote2;

/**
 * An event the note screens react to once (LockedState: notes locked while recording or by count).
 */
public interface NoteUiEvent {
}
