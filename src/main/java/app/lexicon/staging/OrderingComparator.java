/*
 * Packs many element orderings into one Comparator, picking one branch by the int kind fixed at
 * construction. Each branch casts both arguments to the type it expects, pulls out one key from
 * each, and passes the two keys to W2.D0_2.s. Sorting elements of a type that does not match the
 * kind fails with ClassCastException.
 */
package app.lexicon.staging;

import spelling.hints.Word;

import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;

/**
 * Comparator whose ordering is selected by {@link #kind}.
 */
public final class OrderingComparator implements Comparator {

    /**
     * Selects the branch in compare. Values 0 through 16 have their own cases, and any other value
     * falls to the default float comparison.
     */
    public final int kind;


    public OrderingComparator(int kind) { this.kind = kind; }

    public int compare(Object binding1, Object binding2) {
        switch (kind) {
            case 0:
                // Compares Path objects by name count, the number of path elements. Kinds 0 and 10
                // are identical, and kind 1 passes the same keys in swapped argument order.
                return W2.D0_2.s(((Path) binding2).getNameCount(), ((Path) binding1).getNameCount());
            case 1:
                return W2.D0_2.s(((Path) binding1).getNameCount(), ((Path) binding2).getNameCount());
            case 2:
                // Casts field d of each o3.o_2 to Word and compares frequency, passing the second
                // argument's value first.
                return W2.D0_2.s(((Word) ((o3.o_2) binding2).d).frequency, ((Word) ((o3.o_2) binding1).d).frequency);
            case 3:
                return W2.D0_2.s(((DictionaryEntry) binding2).weight, ((DictionaryEntry) binding1).weight);
            case 4:
                // Compares map entries by the length of their String keys, second argument first.
                return W2.D0_2.s(((String) ((Map.Entry) binding2).getKey()).length(), ((String) ((Map.Entry) binding1).getKey()).length());
            case 5:
                // Kinds 5 and 6 are identical and compare plain strings by length.
                return W2.D0_2.s(((String) binding2).length(), ((String) binding1).length());
            case 6:
                return W2.D0_2.s(((String) binding2).length(), ((String) binding1).length());
            case 7:
                // Kinds 7 and 15 are identical and pass the second argument's field e first. Kind
                // 14 is their mirror, and kind 16 does the same on o3.o_2.
                return W2.D0_2.s(((Number) ((o3.i_2) binding2).e).intValue(), ((Number) ((o3.i_2) binding1).e).intValue());
            case 8:
                return W2.D0_2.s(((RimeLexiconCandidateGroup) binding2).priority, ((RimeLexiconCandidateGroup) binding1).priority);
            case 9:
                return W2.D0_2.s(((RimeSnapshotAsset) binding1).relativePath, ((RimeSnapshotAsset) binding2).relativePath);
            case 10:
                return W2.D0_2.s(((Path) binding2).getNameCount(), ((Path) binding1).getNameCount());
            case 11:
                // Field e must implement Comparable on both arguments, or the cast fails.
                return W2.D0_2.s(((Comparable) ((o3.o_2) binding1).e), ((Comparable) ((o3.o_2) binding2).e));
            case 12:
                {
                    // Orders strings by their number of apostrophes.
                    CharSequence first = (String) binding1;
                    int firstCount = 0;
                    for (int index = 0; index < first.length(); index++) {
                        if (first.charAt(index) == '\'') {
                            firstCount++;
                        }
                    }

                    CharSequence second = (String) binding2;
                    int secondCount = 0;
                    for (int index = 0; index < second.length(); index++) {
                        if (second.charAt(index) == '\'') {
                            secondCount++;
                        }
                    }

                    // Example: "xi'an" counts 1 and "a'b'c" counts 2, so the keys passed are 1 and
                    // 2.
                    return W2.D0_2.s(firstCount, secondCount);
                }
            case 13:
                // Compares D2Candidate by its segments field, first argument first.
                return W2.D0_2.s(((D2Candidate) binding1).segments, ((D2Candidate) binding2).segments);
            case 14:
                return W2.D0_2.s(((Number) ((o3.i_2) binding1).e).intValue(), ((Number)((o3.i_2) binding2).e).intValue());
            case 15:
                return W2.D0_2.s(((Number) ((o3.i_2) binding2).e).intValue(), ((Number)((o3.i_2) binding1).e).intValue());
            case 16:
                return W2.D0_2.s(((Number) ((o3.o_2) binding1).e).intValue(), ((Number)((o3.o_2) binding2).e).intValue());
            default:
                // Uses floatValue, so fractional parts take part, unlike the intValue branches,
                // which truncate toward zero (2.9 becomes 2).
                return W2.D0_2.s(((Number) ((o3.i_2) binding1).e).floatValue(), ((Number) ((o3.i_2) binding2).e).floatValue());

        }
    }
}
