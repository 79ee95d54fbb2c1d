/*
 * Immutable value that holds what matchSentence found: whether the pinyin matched exactly or by
 * prefix, and the key shared by the matching spellings, which is null when they differ. equals and
 * hashCode cover both fields with a null-safe key. toString formats a present key through
 * TypingCandidatePinyinKey.formatPinyinKey.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.TypingCandidatePinyinKey;

public final class ChineseMatch {
    public final ChineseMatchKind kind;
    public final String pinyinKey;

    public ChineseMatch(ChineseMatchKind kind, String pinyinKey) {
        this.kind = kind;
        this.pinyinKey = pinyinKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChineseMatch)) {
            return false;
        }
        ChineseMatch other = (ChineseMatch) obj;
        // Kinds are enum constants, so an identity comparison is enough.
        if (this.kind != other.kind) {
            return false;
        }
        String str = this.pinyinKey;
        String str2 = other.pinyinKey;
        if (str == null) {
            if (str2 == null) {
                return true;
            }
        } else if (str2 != null) {
            return Intrinsics.areEqual(str, str2);
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.kind.hashCode() * 31;
        String str = this.pinyinKey;
        // A null key adds 0, so two matches of the same kind without a key hash alike.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        String str = this.pinyinKey;
        return "ChineseMatch(kind="
                + this.kind
                + ", pinyinKey="
                + (str == null ? "null" : TypingCandidatePinyinKey.formatPinyinKey(str))
                + ")";
    }
}
