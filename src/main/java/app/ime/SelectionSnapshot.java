/*
 * Value object for selection and composing bounds whose constructor keeps every bound at -1 or
 * above; equality and hashing cover all four ints.
 */
package app.ime;

import strings.StringUtils;

public final class SelectionSnapshot {
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    /**
     * Each bound is checked alone against -1, its lowest allowed value: (-1, -1, -1, -1) passes
     * and (0, -2, 0, 0) throws, while start and end are never compared with each other, so (5, 2,
     * 0, 0) passes.
     */
    public SelectionSnapshot(int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
        if (selectionStart < -1 || selectionEnd < -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (composingStart < -1 || composingEnd < -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionSnapshot)) {
            return false;
        }
        SelectionSnapshot selectionSnapshot = (SelectionSnapshot) obj;
        if (this.selectionStart != selectionSnapshot.selectionStart) {
            return false;
        }
        if (this.selectionEnd != selectionSnapshot.selectionEnd) {
            return false;
        }
        if (this.composingStart != selectionSnapshot.composingStart) {
            return false;
        }
        return this.composingEnd == selectionSnapshot.composingEnd;
    }

    /**
     * Same 31-based chain as PendingCallback: (0, 0, -1, -1) gives ((0*31+0)*31-1)*31-1 = -32.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.selectionStart);
        int i = this.selectionEnd;
        return Integer.hashCode(this.composingEnd) + (((((hashCode * 31) + i) * 31) + this.composingStart) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionSnapshot(selectionStart=");
        sb.append(this.selectionStart);
        sb.append(", selectionEnd=");
        sb.append(this.selectionEnd);
        sb.append(", composingStart=");
        sb.append(this.composingStart);
        sb.append(", composingEnd=");
        return StringUtils.appendIntAndSuffix(sb, this.composingEnd, ")");
    }
}
