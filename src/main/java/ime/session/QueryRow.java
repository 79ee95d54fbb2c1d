package ime.session;

import java.util.List;

/**
 * One libime candidate of a query page: its ordinal among all candidates, the word and its parts,
 * the query index where it ends, and its pinyin (whole, of the last part, and the typed keys);
 * absent pinyin and keys are null.
 */
public final class QueryRow {
    public final int index;
    public final String rawKey;
    public final String text;
    public final int endIndex;
    public final List parts;
    public final String fullPinyin;
    public final String lastPinyin;
    public final String typedKey;

    public QueryRow(int index, String rawKey, String text, int endIndex, List parts, String fullPinyin, String lastPinyin, String typedKey) {
        this.index = index;
        this.rawKey = rawKey;
        this.text = text;
        this.endIndex = endIndex;
        this.parts = parts;
        this.fullPinyin = fullPinyin;
        this.lastPinyin = lastPinyin;
        this.typedKey = typedKey;
    }

    public final String word() {
        return text;
    }

    public final String pinyin() {
        return lastPinyin;
    }

    public final String secondaryKey() {
        return typedKey;
    }

    @Override
    public final String toString() {
        return "QueryRow(index=" + index + ", text=" + text + ", endIndex=" + endIndex + ", parts=" + parts + ", fullPinyin=" + fullPinyin + ")";
    }
}
