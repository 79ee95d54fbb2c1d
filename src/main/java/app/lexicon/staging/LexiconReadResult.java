/*
 * Bundles a loaded ChineseLexicon with an entry count and read diagnostics. Two results are equal
 * only when they share the same lexicon instance, since ChineseLexicon keeps Object's equals, and
 * also have equal counts and diagnostics.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtils;
import app.ime.UserLexiconReadDiagnostics;

public final class LexiconReadResult {
    public final UserLexiconReadDiagnostics diagnostics;
    public final int entryCount;
    public final ChineseLexicon lexicon;

    public LexiconReadResult(
            ChineseLexicon chineseLexicon,
            int i,
            UserLexiconReadDiagnostics userLexiconReadDiagnostics) {
        this.lexicon = chineseLexicon;
        // The count is stored as given and is not checked against the lexicon's entries.
        this.entryCount = i;
        this.diagnostics = userLexiconReadDiagnostics;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LexiconReadResult)) {
            return false;
        }
        LexiconReadResult lexiconReadResult = (LexiconReadResult) other;
        return Intrinsics.areEqual(this.lexicon, lexiconReadResult.lexicon)
                && this.entryCount == lexiconReadResult.entryCount
                && Intrinsics.areEqual(this.diagnostics, lexiconReadResult.diagnostics);
    }

    public final int hashCode() {
        // The lexicon hash and the entry count are combined first. The diagnostics contribute only
        // through the hash of their counts field.
        int m2m =
                HashUtils.combine(
                        this.entryCount, this.lexicon.hashCode() * 31, 31);
        return this.diagnostics.counts.hashCode() + m2m;
    }

    public final String toString() {
        // The text starts with ReadResult, not with the full class name.
        return "ReadResult(lexicon="
                + this.lexicon
                + ", entryCount="
                + this.entryCount
                + ", diagnostics="
                + this.diagnostics
                + ")";
    }
}
