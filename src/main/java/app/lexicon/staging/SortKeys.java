package app.lexicon.staging;

import java.util.Comparator;

/**
 * The first sort key of the RIME engine's typo-repair and sentence orderings (compareBy; the
 * ComparatorAdapter around it adds the tie-breaks), chosen by kind:
 * 11 fuzzy sentence picks (candidate, reading distance, word score) by distance, nearest first;
 * 12 readings by length, fewest syllable breaks first;
 * 13 inserted-initial variants (D2Candidate) by segment count, fewest first;
 * 14 segmentable repairs (key, segment count) by segment count, fewest first;
 * 15 unsegmentable edits (edit, segmentable prefix) by prefix, longest first;
 * 16 scored variants (key, segment count, score) by score, highest first (no score last);
 * 17 touch neighbour variants (key, touch distance) by distance, nearest first;
 * 7 nine-grid repair edits (GeneratedCandidate, frequency) by frequency, highest first.
 */
public final class SortKeys implements Comparator {
    public final int kind;

    public SortKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 11:
                return Integer.compare(((Number) ((o3.o_2) a).e).intValue(), ((Number) ((o3.o_2) b).e).intValue());
            case 12:
                return Integer.compare(((String) a).length(), ((String) b).length());
            case 13:
                return Integer.compare(((D2Candidate) a).segments, ((D2Candidate) b).segments);
            case 14:
                return Integer.compare(((Number) ((o3.i_2) a).e).intValue(), ((Number) ((o3.i_2) b).e).intValue());
            case 7:
            case 15:
                return Integer.compare(((Number) ((o3.i_2) b).e).intValue(), ((Number) ((o3.i_2) a).e).intValue());
            case 16: {
                Number first = (Number) ((o3.o_2) a).f;
                Number second = (Number) ((o3.o_2) b).f;
                if (first == null || second == null) {
                    return first == second ? 0 : (first == null ? 1 : -1);
                }
                return Integer.compare(second.intValue(), first.intValue());
            }
            default:
                return Float.compare(((Number) ((o3.i_2) a).e).floatValue(), ((Number) ((o3.i_2) b).e).floatValue());
        }
    }
}
