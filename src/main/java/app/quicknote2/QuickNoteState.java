package app.quicknote2;

/**
 * What the quick-note entry shows about the notes: not configured, a note that needs attention, a
 * note not yet seen.
 */
public interface QuickNoteState {
}
