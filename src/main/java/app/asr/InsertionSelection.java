/*
 * Immutable start and end offsets of a selection, with value equality and a test for a collapsed
 * caret position.
 */
package app.asr;

import strings.StringUtils;

public final class InsertionSelection {
    public final int start;
    public final int end;

    public InsertionSelection(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /**
     * True only for a collapsed, non-negative selection: (3, 3) is a caret, while (-1, -1) and (2,
     * 5) are not. end needs no separate sign check because it must equal start.
     */
    public final boolean isCaret() {
        int start = this.start;
        if (start < 0 || start != this.end) {
            return false;
        }
        return true;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsertionSelection)) {
            return false;
        }
        InsertionSelection that = (InsertionSelection) other;
        if (this.start != that.start || this.end != that.end) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InsertionSelection(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringUtils.appendIntAndClose(sb, this.end, ")");
    }
}
