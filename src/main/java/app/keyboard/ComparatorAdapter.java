package app.keyboard;

import app.ime.TypingCandidate;
import app.lexicon.staging.DictionaryEntry;
import app.lexicon.staging.GeneratedCandidate;
import app.lexicon.staging.NineGridHint;
import app.lexicon.staging.RimeLexiconCandidateGroup;
import app.propernoun.ProperNounCandidate;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

/**
 * Comparator.thenBy: the previous comparator decides, and a tie falls back to one more key, chosen
 * by kind (each kind is one sort of one type). Keys are the item's own identity, so equal items
 * elsewhere keep a fixed order.
 */
public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Comparator previous;

    public ComparatorAdapter(int kind, Comparator previous) {
        this.kind = kind;
        this.previous = previous;
        this.initials = null;
    }

    /** The first key of a sort (kind 17: nine-grid hints, the first key's single-letter initials last). */
    public ComparatorAdapter(int kind, Set initials) {
        this.kind = kind;
        this.previous = null;
        this.initials = initials;
    }

    public final Set initials;

    @Override
    public final int compare(Object a, Object b) {
        int result = previous == null ? 0 : previous.compare(a, b);
        if (result != 0) {
            return result;
        }
        switch (kind) {
            case 6:
                // Candidates of equal score: by id.
                return compareValues(((TypingCandidate) a).candidateId, ((TypingCandidate) b).candidateId);
            case 10:
                // Entries of equal weight: in the order they were read.
                return Integer.compare(((DictionaryEntry) a).ordinal, ((DictionaryEntry) b).ordinal);
            case 11:
                return compareValues(((DictionaryEntry) a).term, ((DictionaryEntry) b).term);
            case 12:
                // Keys of equal length: alphabetically.
                return compareValues((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            case 14:
                // Nine-grid repair edits (edit, frequency) of equal frequency: the earlier position,
                // then (15) a dropped key before a changed one, then (16) the digit string.
                return Integer.compare(((GeneratedCandidate) ((o3.i_2) a).d).position, ((GeneratedCandidate) ((o3.i_2) b).d).position);
            case 15:
                return Integer.compare(((GeneratedCandidate) ((o3.i_2) a).d).operator, ((GeneratedCandidate) ((o3.i_2) b).d).operator);
            case 16:
                return compareValues(((GeneratedCandidate) ((o3.i_2) a).d).variant, ((GeneratedCandidate) ((o3.i_2) b).d).variant);
            case 17:
                // Nine-grid hints: syllables before the bare initials of the first key.
                return Boolean.compare(initials.contains(((NineGridHint) a).letters), initials.contains(((NineGridHint) b).letters));
            case 18:
                // Hints of equal reach: full syllables before abbreviations.
                return ((NineGridHint) a).kind.compareTo(((NineGridHint) b).kind);
            case 19:
                return compareValues(((NineGridHint) a).letters, ((NineGridHint) b).letters);
            case 20:
                // Then the hint that consumes more keys first.
                return Integer.compare(((NineGridHint) b).consumedDigits, ((NineGridHint) a).consumedDigits);
            case 21:
                // Packs of equal priority: by pack id.
                return compareValues(((RimeLexiconCandidateGroup) a).packId, ((RimeLexiconCandidateGroup) b).packId);
            case 29:
                // Proper nouns of equal rank and recency: by term.
                return compareValues(((ProperNounCandidate) a).term, ((ProperNounCandidate) b).term);
            default:
                return 0;
        }
    }

    /** kotlin.comparisons.compareValues: null first. */
    private static int compareValues(String a, String b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
