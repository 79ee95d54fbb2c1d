/*
 * Value object holding one note id. Equality, hash code and string form are all derived from that
 * id alone, so two requests for the same note compare equal and collapse to one entry in a set or
 * map.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class CandidateRequest {
    public final String noteId;

    public CandidateRequest(String noteId) {
        // A null id is rejected here, which is what lets hashCode call noteId.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(noteId, "noteId");
        this.noteId = noteId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidateRequest)) {
            return false;
        }
        CandidateRequest candidateRequest = (CandidateRequest) other;
        return Intrinsics.areEqual(this.noteId, candidateRequest.noteId) && true;
    }

    public int hashCode() {
        return this.noteId.hashCode();
    }

    public String toString() {
        return StringUtils.appendValue(new StringBuilder("CandidateRequest(noteId="), this.noteId, ")");
    }
}
