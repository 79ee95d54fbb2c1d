/*
 * Mutable selection record of a count, a last-selected time in milliseconds and a nullable full
 * pinyin, with equality and hashing over all three fields.
 */
package app.keyboard.ui;

import hashing.HashHelper;

public final class Entry {
    public int count;
    public String fullPinyin;
    public long lastSelectedMs;

    /**
     * Arguments come in the order time, pinyin, count, not the field order.
     */
    public Entry(long j, String str, int i) {
        this.count = i;
        this.lastSelectedMs = j;
        this.fullPinyin = str;
    }

    /**
     * Copies field by field into a new instance; the pinyin String itself is shared.
     */
    public static Entry copyOf(Entry entry) {
        int i = entry.count;
        long j = entry.lastSelectedMs;
        String str = entry.fullPinyin;
        return new Entry(j, str, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Entry)) {
            return false;
        }
        Entry entry = (Entry) obj;
        if (this.count != entry.count) {
            return false;
        }
        if (this.lastSelectedMs != entry.lastSelectedMs) {
            return false;
        }
        return D3.l_2.a(this.fullPinyin, entry.fullPinyin);
    }

    @Override
    public final int hashCode() {
        // Hash over all three fields, with a null pinyin adding 0; since the fields are public and
        // mutable, changing one while the entry is a map key or set member leaves it in the wrong
        // bucket.
        int iCombineLong = HashHelper.combineLong(Integer.hashCode(this.count) * 31, 31, this.lastSelectedMs);
        String str = this.fullPinyin;
        return iCombineLong + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Entry(count=" + this.count + ", lastSelectedMs=" + this.lastSelectedMs + ", fullPinyin=" + this.fullPinyin + ")";
    }
}
