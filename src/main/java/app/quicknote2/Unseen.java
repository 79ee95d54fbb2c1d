/*
 * QuickNoteState case that wraps a QuickNote not yet seen. Equality and hashing depend only on
 * that note.
 */
package app.quicknote2;

public final /* data */ class Unseen implements QuickNoteState {

    public final QuickNote note;

    public Unseen(QuickNote note) {
        this.note = note;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Unseen)) {
            return false;
        }
        Unseen unseen = (Unseen) obj;
        return D3.l_2.a(this.note, unseen.note);
    }

    public final int hashCode() {
        // Calls note.hashCode(), so this requires a non-null note.
        return this.note.hashCode();
    }

    public final String toString() {
        return "Unseen(note=" + this.note + ")";
    }
}
