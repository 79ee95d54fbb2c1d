/*
 * Immutable value pairing a start and end offset with the AnchorKind reason for an edit. Equality,
 * hashing and the text form all use the three fields.
 */
package app.asr;

import app.rewrite.AnchorKind;
import hashing.HashUtils;

public final class EditRange {
    public final AnchorKind reason;
    public final int start;
    public final int end;

    public EditRange(int start, int end, AnchorKind reason) {
        D3.l_2.f(reason, "reason");
        this.start = start;
        this.end = end;
        this.reason = reason;
    }

    public final int getStart() {
        return this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditRange)) {
            return false;
        }
        EditRange editScopedRange = (EditRange) obj;
        if (this.start != editScopedRange.start || this.end != editScopedRange.end || this.reason != editScopedRange.reason) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // start feeds the hash first and end second, and reason's hash is added last, so equal
        // ranges always hash alike.
        return this.reason.hashCode() + HashUtils.mixInt(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        // The printed label is EditScopedRange rather than the class name, which matters when
        // searching logs.
        return "EditScopedRange(start=" + this.start + ", end=" + this.end + ", reason=" + this.reason + ")";
    }
}
