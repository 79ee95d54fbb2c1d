/*
 * Value record of one parsed dictionary entry: its ordinal, term, normalized pronunciation, list
 * of pronunciation syllables, and weight. Equality compares all five fields, and hashCode chains
 * them in declaration order with multiplier 31.
 */
package app.lexicon.staging;

import strings.StringUtils;

import java.util.ArrayList;

public final class DictionaryEntry {
    public final int ordinal;

    public final String term;

    public final String normalizedPronunciation;

    public final ArrayList pronunciationSyllables;
    public final int weight;

    /**
     * No null checks are made here, but equals and hashCode call methods on term,
     * normalizedPronunciation and pronunciationSyllables, so those are expected to be non-null.
     */
    public DictionaryEntry(int ordinal, String term, String normalizedPronunciation, ArrayList pronunciationSyllables, int weight) {
        this.ordinal = ordinal;
        this.term = term;
        this.normalizedPronunciation = normalizedPronunciation;
        this.pronunciationSyllables = pronunciationSyllables;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DictionaryEntry)) {
            return false;
        }
        DictionaryEntry dictionaryEntry = (DictionaryEntry) obj;
        // The cheap int comparison runs before the string and list comparisons.
        if (this.ordinal != dictionaryEntry.ordinal) {
            return false;
        }
        if (!this.term.equals(dictionaryEntry.term)) {
            return false;
        }
        if (!this.normalizedPronunciation.equals(dictionaryEntry.normalizedPronunciation)) {
            return false;
        }
        if (!this.pronunciationSyllables.equals(dictionaryEntry.pronunciationSyllables)) {
            return false;
        }
        return this.weight == dictionaryEntry.weight;
    }

    @Override
    public final int hashCode() {
        // The ordinal seeds the chain, then term, pronunciation and syllables are folded in, and
        // weight is added last.
        return Integer.hashCode(this.weight) + ((this.pronunciationSyllables.hashCode() + StringUtils.mixString(StringUtils.mixString(Integer.hashCode(this.ordinal) * 31, 31, this.term), 31, this.normalizedPronunciation)) * 31);
    }

    @Override
    public final String toString() {
        // The builder runs up to "weight=", and finishWithInt appends the weight value and the
        // closing parenthesis.
        return StringUtils.finishWithInt(new StringBuilder("DictionaryEntry(ordinal=").append(this.ordinal).append(", term=").append(this.term)
                .append(", normalizedPronunciation=").append(this.normalizedPronunciation).append(", pronunciationSyllables=").append(this.pronunciationSyllables)
                .append(", weight="), this.weight, ")");
    }
}
