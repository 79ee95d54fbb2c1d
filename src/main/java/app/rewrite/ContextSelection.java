/*
 * Holds one selection of terms as a value: the chosen terms, a candidate count, a UTF-8 byte count
 * and an overflow flag. Equality and hashing cover all four fields. EMPTY pairs the list p3.v_2.d
 * with zero counts and a false flag.
 */
package app.rewrite;

import java.util.List;

public final class ContextSelection {
    public static final ContextSelection EMPTY = new ContextSelection(p3.v_2.d, 0, 0, false);
    /**
     * The selected terms. A null here makes equals, hashCode and toString throw.
     */
    public final List<String> terms;
    public final int candidateCount;
    public final int utf8Bytes;
    public final boolean overflowed;
    
    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through terms.
     */
    public ContextSelection(List terms, int candidateCount, int utf8Bytes, boolean overflowed) {
        this.terms = terms;
        this.candidateCount = candidateCount;
        this.utf8Bytes = utf8Bytes;
        this.overflowed = overflowed;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextSelection)) {
            return false;
        }
        ContextSelection contextTermSelection = (ContextSelection) obj;
        return this.terms.equals(contextTermSelection.terms) && this.candidateCount == contextTermSelection.candidateCount && this.utf8Bytes == contextTermSelection.utf8Bytes && this.overflowed == contextTermSelection.overflowed;
    }
    
    @Override
    public final int hashCode() {
        // Hashing folds terms, candidateCount, utf8Bytes and overflowed in that order with
        // multiplier 31, so selections that are equal under equals hash alike. Int overflow wraps
        // silently.
        return Boolean.hashCode(this.overflowed) + (this.utf8Bytes + (this.candidateCount + this.terms.hashCode() * 31) * 31) * 31;
    }
    
    @Override
    public final String toString() {
        // The output gives only the number of terms, never their text, and uses the label
        // PrecedingContextTermSelection.
        StringBuilder sb = new StringBuilder("PrecedingContextTermSelection(termCount=");
        List list = (List) this.terms;
        sb.append(list.size());
        sb.append(", candidateCount=");
        sb.append(this.candidateCount);
        sb.append(", utf8Bytes=");
        sb.append(this.utf8Bytes);
        sb.append(", overflowed=");
        sb.append(this.overflowed);
        sb.append(")");
        return sb.toString();
    }
}
