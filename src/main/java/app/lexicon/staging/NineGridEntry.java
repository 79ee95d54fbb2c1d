/*
 * Pairs a dictionary entry with a pinyin spelling and computes that spelling's nine-grid key once,
 * at construction. Identity depends only on the entry and the pinyin.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.InputMethod;
import app.ime.TypingCandidatePinyinKey;

public final class NineGridEntry {
    public final DictionaryEntry entry;

    public final String pinyin;

    public final String pinyinKey;

    public NineGridEntry(DictionaryEntry dictionaryEntry, String str) {
        this.entry = dictionaryEntry;
        this.pinyin = str;
        // Derived from pinyin here and never reassigned, so it always matches the pinyin it came
        // from.
        this.pinyinKey = InputMethod.NineGrid.normalize(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NineGridEntry)) {
            return false;
        }
        NineGridEntry nineGridEntry = (NineGridEntry) obj;
        // pinyinKey is left out of equals because it follows from pinyin.
        if (!Intrinsics.areEqual((Object) this.entry, (Object) nineGridEntry.entry)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.pinyin, (Object) nineGridEntry.pinyin);
    }

    @Override
    public final int hashCode() {
        // The entry is weighted by 31 and the pinyin hash is added.
        return this.pinyin.hashCode() + (this.entry.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NineGridEntry(entry=");
        sb.append(this.entry);
        sb.append(", pinyinKey=");
        // The value shown under the pinyinKey label is formatPinyinKey applied to pinyin, not the
        // stored pinyinKey field.
        sb.append(TypingCandidatePinyinKey.formatPinyinKey(this.pinyin));
        sb.append(")");
        return sb.toString();
    }
}
