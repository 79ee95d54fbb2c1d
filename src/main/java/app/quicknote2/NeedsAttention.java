/*
 * QuickNoteState case that wraps a QuickNote needing attention. Equality and hashing depend only
 * on that note.
 */
package app.quicknote2;

public final /* data */ class NeedsAttention implements QuickNoteState {

    public final QuickNote note;

    public NeedsAttention(QuickNote note) {
        this.note = note;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeedsAttention)) {
            return false;
        }
        NeedsAttention needsAttention = (NeedsAttention) obj;
        return D3.l_2.a(this.note, needsAttention.note);
    }

    public final int hashCode() {
        // Calls note.hashCode(), so this requires a non-null note even though the constructor
        // accepts any value.
        return this.note.hashCode();
    }

    public final String toString() {
        return "NeedsAttention(note=" + this.note + ")";
    }
}
