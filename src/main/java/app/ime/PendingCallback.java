/*
 * Plain value holding selection and composing bounds as four ints, with equals, hashCode and
 * toString over all four; unlike SelectionSnapshot it applies no range rules.
 */
package app.ime;

import strings.StringUtils;

public final class PendingCallback {
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    /**
     * No range checks: negative values such as -5 are stored as given.
     */
    public PendingCallback(int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingCallback)) {
            return false;
        }
        PendingCallback pendingCallback = (PendingCallback) obj;
        if (this.selectionStart != pendingCallback.selectionStart) {
            return false;
        }
        if (this.selectionEnd != pendingCallback.selectionEnd) {
            return false;
        }
        if (this.composingStart != pendingCallback.composingStart) {
            return false;
        }
        return this.composingEnd == pendingCallback.composingEnd;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.selectionStart);
        int i = this.selectionEnd;
        // A 31-based chain in field order: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.composingEnd) + (((((hashCode * 31) + i) * 31) + this.composingStart) * 31);
    }

    /**
     * Produces PendingCallback(selectionStart=..., composingEnd=...), with the last value and the
     * closing parenthesis added by appendIntAndSuffix.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingCallback(selectionStart=");
        sb.append(this.selectionStart);
        sb.append(", selectionEnd=");
        sb.append(this.selectionEnd);
        sb.append(", composingStart=");
        sb.append(this.composingStart);
        sb.append(", composingEnd=");
        return StringUtils.appendIntAndSuffix(sb, this.composingEnd, ")");
    }
}
