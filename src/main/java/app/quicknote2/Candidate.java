/*
 * Holds one note candidate: a note id, a revision number, an optional draft, a form and a list of
 * consumed segment ids, with equality, hashing and a readable string built over all five fields.
 */
package app.quicknote2;

import hashing.HashHelper;

import java.util.ArrayList;

public final class Candidate {

    public final String noteId;

    public final long revision;

    public final QuickNoteDraft draft;

    public final FormType form;

    /**
     * Raw ArrayList kept by reference from the constructor, so changing the list afterwards
     * changes the results of equals and hashCode.
     */
    public final ArrayList consumedSegmentIds;

    public Candidate(String noteId, long revision, QuickNoteDraft draft, FormType form, ArrayList consumedSegmentIds) {
        D3.l_2.f(noteId, "noteId");
        D3.l_2.f(form, "form");
        this.noteId = noteId;
        this.revision = revision;
        this.draft = draft;
        this.form = form;
        this.consumedSegmentIds = consumedSegmentIds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Candidate)) return false;
        
        Candidate other = (Candidate) obj;
        if (!D3.l_2.a(this.noteId, other.noteId)) return false;
        if (this.revision != other.revision) return false;
        if (!D3.l_2.a(this.draft, other.draft)) return false;
        // Form is compared by reference, unlike the other object fields.
        if (this.form != other.form) return false;
        return D3.l_2.a(this.consumedSegmentIds, other.consumedSegmentIds);
    }

    public final int hashCode() {
        int result = HashHelper.combineHash(this.noteId.hashCode() * 31, 31, this.revision);
        // A null draft adds 0 to the running sum before the multiply by 31; the segment list below
        // is handled the same way but is added last with no multiply.
        result = (result + (this.draft == null ? 0 : this.draft.hashCode())) * 31;
        result = (result + this.form.hashCode()) * 31;
        result = (result + (this.consumedSegmentIds == null ? 0 : this.consumedSegmentIds.hashCode()));
        return result;
    }

    public final String toString() {
        return "Candidate(noteId=" + this.noteId + ", revision=" + this.revision + ", draft=" + this.draft + ", form=" + this.form + ", consumedSegmentIds=" + this.consumedSegmentIds + ")";
    }
}
