/*
 * Immutable value holding a key, text, count, a lastSelectedMs long and an optional full pinyin,
 * with equality, hashing and text form over all five fields. Unlike PromotedEntry, its constructor
 * takes key first and passes both key and text to D3.l_2.f, and toString prints key raw.
 */
package app.keyboard.ui;

import hashing.HashHelper;
import hashing.HashUtils;
import strings.StringUtils;

public final class PromotedSnapshot {
    public final String key;
    public final String text;
    public final int count;
    public final long lastSelectedMs;
    public final String fullPinyin;

    public PromotedSnapshot(String key, String text, int count, long lastSelectedMs, String fullPinyin) {
        D3.l_2.f(key, "key");
        D3.l_2.f(text, "text");
        this.key = key;
        this.text = text;
        this.count = count;
        this.lastSelectedMs = lastSelectedMs;
        this.fullPinyin = fullPinyin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromotedSnapshot)) {
            return false;
        }
        PromotedSnapshot other = (PromotedSnapshot) o;
        if (!D3.l_2.a(key, other.key)) {
            return false;
        }
        if (!D3.l_2.a(text, other.text)) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        // lastSelectedMs is part of equality, so two snapshots with the same key, text and count
        // but different lastSelectedMs values are not equal.
        if (lastSelectedMs != other.lastSelectedMs) {
            return false;
        }
        if (!D3.l_2.a(fullPinyin, other.fullPinyin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = StringUtils.addHash(key.hashCode() * 31, 31, this.text);
        // count is folded in before lastSelectedMs, and a null fullPinyin adds 0 at the end.
        int withTime = HashHelper.addLongHash(HashUtils.addIntHash(this.count, hash, 31), 31, lastSelectedMs);
        String full = this.fullPinyin;
        return withTime + (full == null ? 0 : full.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("PromotedSnapshot(key=").append(key).append(", text=").append(text)
                .append(", count=").append(count).append(", lastSelectedMs=").append(lastSelectedMs)
                .append(", fullPinyin="), fullPinyin, ")");
    }
}
