package app.notes;

import app.quicknote2.QuickNote;

/** Checks on a quick note that its screens branch on. */
public final class NoteChecks {
    private NoteChecks() {
    }

    /** Whether the note holds no text (its body is blank). */
    public static boolean isEmpty(QuickNote note) {
        return kotlin.text.StringsKt.isBlank(note.body);
    }
}
