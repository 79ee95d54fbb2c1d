/*
 * Pairs a user lexicon entry with its position in the list given to ChineseLexicon and with the
 * nine-grid pronunciation sources derived from it at construction. Equality and hashing cover all
 * three fields, so the same entry at two positions gives two distinct values.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.UserLexiconEntry;

import java.util.List;

public final class IndexedEntry {
    public final UserLexiconEntry entry;
    /**
     * Zero-based position in the constructor list. buildFixture appends it to the candidate id, so
     * ids stay distinct per position.
     */
    public final int index;
    public final List nineGridPronunciations;

    public IndexedEntry(
            int i,
            UserLexiconEntry userLexiconEntry,
            List list) {
        this.index = i;
        this.entry = userLexiconEntry;
        this.nineGridPronunciations = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedEntry)) {
            return false;
        }
        IndexedEntry indexedEntry = (IndexedEntry) other;
        return this.index == indexedEntry.index
                && Intrinsics.areEqual(this.entry, indexedEntry.entry)
                && Intrinsics.areEqual(
                        this.nineGridPronunciations, indexedEntry.nineGridPronunciations);
    }

    public final int hashCode() {
        // Combines index, entry and list in that order with factor 31, which matches the fields
        // that equals compares.
        return this.nineGridPronunciations.hashCode()
                + ((this.entry.hashCode() + (Integer.hashCode(this.index) * 31)) * 31);
    }

    public final String toString() {
        return "IndexedEntry(index="
                + this.index
                + ", entry="
                + this.entry
                + ", nineGridPronunciations="
                + this.nineGridPronunciations
                + ")";
    }
}
