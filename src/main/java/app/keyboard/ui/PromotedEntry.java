/*
 * Immutable value pairing a key and text with a count and an optional full pinyin, with equality
 * and hashing over all four fields. toString shows key through
 * TypingCandidatePinyinKey.formatPinyinKey and the rest as stored.
 */
package app.keyboard.ui;

import hashing.HashHelper;
import app.ime.TypingCandidatePinyinKey;
import hashing.HashUtils;
import strings.StringUtils;

public final class PromotedEntry {
    public final String key;
    public final String text;
    public final int count;
    public final String fullPinyin;

    /**
     * The constructor takes count first, ahead of key, text and fullPinyin; only text goes through
     * D3.l_2.f.
     */
    public PromotedEntry(int count, String key, String text, String fullPinyin) {
        D3.l_2.f(text, "text");
        this.key = key;
        this.text = text;
        this.count = count;
        this.fullPinyin = fullPinyin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromotedEntry)) {
            return false;
        }
        PromotedEntry other = (PromotedEntry) o;
        if (!D3.l_2.a(key, other.key)) {
            return false;
        }
        if (!D3.l_2.a(text, other.text)) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        if (!D3.l_2.a(fullPinyin, other.fullPinyin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key is hashed without a null check, so hashing needs a non-null key even though the
        // constructor stores it as given.
        int hash = StringUtils.addHash(this.key.hashCode() * 31, 31, text);
        int withCount = HashUtils.addIntHash(this.count, hash, 31);
        String full = this.fullPinyin;
        // A null fullPinyin adds 0 at the end.
        return withCount + (full == null ? 0 : full.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils.finish(HashHelper.builderOf("PromotedEntry(key=", TypingCandidatePinyinKey.formatPinyinKey(key),
                ", text=").append(text).append(", count=").append(count).append(", fullPinyin="), fullPinyin, ")");
    }
}
