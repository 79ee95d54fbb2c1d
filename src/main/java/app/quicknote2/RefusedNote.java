/*
 * A NoteOutcome carrying a reason string, with value equality on that reason alone.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;

public final class RefusedNote implements NoteOutcome {
    public final String reason;

    public RefusedNote(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefusedNote)) {
            return false;
        }
        RefusedNote refusedNote = (RefusedNote) obj;
        if (!Intrinsics.areEqual(this.reason, refusedNote.reason)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the same "Refused(reason=…)" text as Refused, so the printed form alone does not
        // show which of the two types it came from.
        StringBuilder sb = new StringBuilder("Refused(reason=");
        sb.append(this.reason);
        sb.append(")");
        return sb.toString();
    }
}
