/*
 * Immutable pair of a text and an applied flag, compared and hashed as a value over both fields.
 */
package app.rewrite;

import D3.l_2;

public final class ContinuationBoundaryComposition {
    public final String text;
    public final boolean applied;

    public ContinuationBoundaryComposition(String text, boolean z) {
        l_2.f(text, "text");
        this.text = text;
        this.applied = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinuationBoundaryComposition)) {
            return false;
        }
        ContinuationBoundaryComposition continuationBoundaryComposition = (ContinuationBoundaryComposition) obj;
        return l_2.a(this.text, continuationBoundaryComposition.text) && this.applied == continuationBoundaryComposition.applied;
    }

    @Override
    public final int hashCode() {
        // Example: text "a" (hash 97) with applied true gives 97 * 31 + 1231 = 4238; with applied
        // false, 1237 is added instead, giving 4244.
        return Boolean.hashCode(this.applied) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ContinuationBoundaryComposition(text=" + this.text + ", applied=" + this.applied + ")";
    }
}
