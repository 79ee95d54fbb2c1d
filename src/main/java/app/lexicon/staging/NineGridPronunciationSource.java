/*
 * Pairs a QueryMatcher built from one pronunciation's syllables with the query string that
 * PronunciationMapper copies from it, forming one element of an IndexedEntry's nine-grid list.
 * equals and hashCode cover both parts, and the key may be null.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.TypingCandidatePinyinKey;

public final class NineGridPronunciationSource {
    public final QueryMatcher matcher;
    public final String pinyinKey;

    public NineGridPronunciationSource(QueryMatcher matcher, String pinyinKey) {
        this.matcher = matcher;
        this.pinyinKey = pinyinKey;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NineGridPronunciationSource)) {
            return false;
        }
        NineGridPronunciationSource other = (NineGridPronunciationSource) o;
        // The matchers must be equal first. After that, two null keys, or two present and equal
        // keys, count as a match, while one null key against a present one does not.
        if (Intrinsics.areEqual(this.matcher, other.matcher)) {
            String pinyinKeyLeft = this.pinyinKey;
            String pinyinKeyRight = other.pinyinKey;
            if (pinyinKeyLeft == null) {
                if (pinyinKeyRight == null) {
                    return true;
                }
            } else if (pinyinKeyRight != null) {
                return Intrinsics.areEqual(pinyinKeyLeft, pinyinKeyRight);
            }
        }
        return false;
    }

    public final int hashCode() {
        // A null key contributes 0 to the hash, after the matcher hash is scaled by 31.
        int hashCode = this.matcher.hashCode() * 31;
        String pinyinKey = this.pinyinKey;
        return (hashCode + (pinyinKey == null ? 0 : pinyinKey.hashCode()));
    }

    public final String toString() {
        String pinyinKey = this.pinyinKey;
        return "NineGridPronunciationSource(matcher=" + this.matcher + ", pinyinKey=" + TypingCandidatePinyinKey.formatPinyinKey(pinyinKey) + ")";
    }
}
