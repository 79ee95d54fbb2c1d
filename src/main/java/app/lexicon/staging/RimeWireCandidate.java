/*
 * Immutable candidate record holding text, a comment, an input span and fuzzy and completion
 * flags. The constructor rejects an inconsistent span, with -1 at both ends marking a candidate
 * that has no span, and equals, hashCode and toString cover all six fields.
 */
package app.lexicon.staging;

import strings.StringUtils;
import hashing.HashHelper;
import hashing.HashUtils;

public final class RimeWireCandidate {
    public final String text;
    public final String comment;
    public final int inputStart;
    public final int inputEndExclusive;
    public final boolean fuzzy;
    public final boolean completion;



    public RimeWireCandidate(String text, String comment, int inputStart, int inputEndExclusive, boolean fuzzy, boolean completion) {
        D3.l_2.f(text, "text");
        D3.l_2.f(comment, "comment");
        this.text = text;
        this.comment = comment;
        this.inputStart = inputStart;
        this.inputEndExclusive = inputEndExclusive;
        this.fuzzy = fuzzy;
        this.completion = completion;
        // The check runs after assignment because hasNoInputRange reads the fields; otherwise 0 <=
        // start < end must hold, so (2, 5) passes, (3, 3) and (-1, 4) throw, and (-1, -1) passes
        // as no range.
        if (!hasNoInputRange() && (inputStart < 0 || inputEndExclusive <= inputStart)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Only the pair -1, -1 means no range; a single -1 fails the constructor check.
     */
    public final boolean hasNoInputRange() {
        return inputStart == -1 && inputEndExclusive == -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RimeWireCandidate)) {
            return false;
        }
        RimeWireCandidate wireCandidate = (RimeWireCandidate) obj;
        return D3.l_2.a(this.text, wireCandidate.text) && D3.l_2.a(this.comment, wireCandidate.comment) && this.inputStart == wireCandidate.inputStart && this.inputEndExclusive == wireCandidate.inputEndExclusive && this.fuzzy == wireCandidate.fuzzy && this.completion == wireCandidate.completion;
    }

    @Override
    public final int hashCode() {
        // Takes the same six fields that equals compares, so candidates that equals matches feed
        // identical values here.
        return Boolean.hashCode(this.completion) + HashHelper.combineBoolean(HashUtils.combineInt(this.inputEndExclusive, HashUtils.combineInt(this.inputStart, StringUtils.combineString(this.text.hashCode() * 31, 31, this.comment), 31), 31), 31, this.fuzzy);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RimeWireCandidate(text=");
        sb.append(this.text);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(", inputStart=");
        sb.append(this.inputStart);
        sb.append(", inputEndExclusive=");
        sb.append(this.inputEndExclusive);
        sb.append(", fuzzy=");
        sb.append(this.fuzzy);
        sb.append(", completion=");
        return HashHelper.appendBooleanTail(sb, this.completion, ")");
    }
}
