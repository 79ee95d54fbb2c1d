/*
 * An immutable value holding the shown candidates, a folded count and the ignored candidates, with
 * equality, hashing and a text form over all three fields.
 */
package app.ui2;

import java.util.List;

public final class ProperNounCandidatesState {
    public final List ignored;
    public final int foldedCount;
    public final List shown;

    /**
     * The argument order is shown, foldedCount, ignored, which differs from the order the fields
     * are declared in.
     */
    public ProperNounCandidatesState(List list, int i, List list2) {
        D3.l_2.f(list, "shown");
        D3.l_2.f(list2, "ignored");
        this.shown = list;
        this.foldedCount = i;
        this.ignored = list2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProperNounCandidatesState)) {
            return false;
        }
        ProperNounCandidatesState properNounCandidatesState = (ProperNounCandidatesState) obj;
        if (!D3.l_2.a(this.shown, properNounCandidatesState.shown)) {
            return false;
        }
        if (this.foldedCount != properNounCandidatesState.foldedCount) {
            return false;
        }
        return D3.l_2.a(this.ignored, properNounCandidatesState.ignored);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses exactly the three fields that equals compares, with shown mixed first, then
        // foldedCount, then ignored added last.
        return this.ignored.hashCode() + t.h_2.a(this.foldedCount, this.shown.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed name is ProperNounCandidatesUiState rather than the class name, for example
        // ProperNounCandidatesUiState(shown=[], foldedCount=0, ignored=[]).
        StringBuilder builder = new StringBuilder("ProperNounCandidatesUiState(shown=");
        builder.append(this.shown);
        builder.append(", foldedCount=");
        builder.append(this.foldedCount);
        builder.append(", ignored=");
        builder.append(this.ignored);
        builder.append(')');
        return builder.toString();
    }
}
