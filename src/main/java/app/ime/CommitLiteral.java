/*
 * A request, keyed by a positive action id, to commit non-empty literal text with the caret placed
 * caretFromEnd characters before its end; the constructor enforces these bounds and value equality
 * covers all four fields.
 */
package app.ime;

import strings.StringUtils;
import hashing.HashUtils;

public final class CommitLiteral implements ActionRequest {
    public final long actionId;
    public final String text;
    public final int caretFromEnd;
    public final boolean replacesOwnedSpaceBefore;

    /**
     * Bit 4 of defaultsMask replaces caretFromEnd with 0, and this form always passes false for
     * replacesOwnedSpaceBefore.
     */
    public CommitLiteral(long actionId, String text, int caretFromEnd, int defaultsMask) {
        this((defaultsMask & 4) != 0 ? 0 : caretFromEnd, actionId, text, false);
    }

    public CommitLiteral(int caretFromEnd, long actionId, String text, boolean replacesOwnedSpaceBefore) {
        D3.l_2.f(text, "text");
        this.actionId = actionId;
        this.text = text;
        this.caretFromEnd = caretFromEnd;
        this.replacesOwnedSpaceBefore = replacesOwnedSpaceBefore;
        
        // Fields are assigned before these checks, but a failing check throws, so the caller never
        // receives the instance. Example: text "abc" allows caretFromEnd 0 to 3, while 4 or -1
        // throws.
        if (actionId <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (text.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (caretFromEnd < 0 || caretFromEnd > text.length()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Replacing the owned space before the text is only allowed with the caret at the very
        // end.
        if (replacesOwnedSpaceBefore && caretFromEnd != 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final long getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommitLiteral)) return false;
        CommitLiteral commitLiteral = (CommitLiteral) other;
        if (this.actionId != commitLiteral.actionId) return false;
        if (!D3.l_2.a(this.text, commitLiteral.text)) return false;
        if (this.caretFromEnd != commitLiteral.caretFromEnd) return false;
        return this.replacesOwnedSpaceBefore == commitLiteral.replacesOwnedSpaceBefore;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, in the same order.
        int result = Long.hashCode(this.actionId) * 31;
        result = StringUtils.hashCombine(result, 31, this.text);
        result = HashUtils.combine(this.caretFromEnd, result, 31);
        return Boolean.hashCode(this.replacesOwnedSpaceBefore) + result;
    }

    @Override
    public String toString() {
        return "CommitLiteral(actionId=" + this.actionId + ", text=" + this.text + ", caretFromEnd=" + this.caretFromEnd + ", replacesOwnedSpaceBefore=" + this.replacesOwnedSpaceBefore + ")";
    }
}
