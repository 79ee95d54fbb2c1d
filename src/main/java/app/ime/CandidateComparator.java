/*
 * Raw Comparator over TypingCandidate objects that compares on a key chosen once by the mode
 * field.
 */
package app.ime;

import java.util.Comparator;

// Mode 0 orders by ascending logical rank; other modes order by descending score.
public final class CandidateComparator implements Comparator {
    public final int mode;

    public CandidateComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                {
                    // Both arguments are cast to TypingCandidate, so any other type throws
                    // ClassCastException; a null logicalRank on either side throws
                    // IllegalArgumentException before any comparison.
                    Integer firstRank = ((TypingCandidate) first).logicalRank;
                    if (firstRank == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    Integer secondRank = ((TypingCandidate) second).logicalRank;
                    if (secondRank == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return W2.D0_2.s(firstRank, secondRank);
                }
            case 1:
                // Descending order comes from passing second before first to W2.D0_2.s.
                return W2.D0_2.s(((TypingCandidate) second).score, ((TypingCandidate) first).score);
            default:
                return W2.D0_2.s(((TypingCandidate) second).score, ((TypingCandidate) first).score);
        }
    }
}
