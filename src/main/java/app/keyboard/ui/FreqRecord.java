package app.keyboard.ui;

/**
 * One learned selection as AdaptiveFreqCache reads it back: the pinyin and text it was chosen for,
 * how often, when last, and the full pinyin it was typed with (null when unknown).
 */
public final class FreqRecord {
    public final String pinyin;
    public final String text;
    public final int count;
    public final long lastSelectedMs;
    public final String fullPinyin;

    public FreqRecord(String pinyin, String text, int count, long lastSelectedMs, String fullPinyin) {
        this.pinyin = pinyin;
        this.text = text;
        this.count = count;
        this.lastSelectedMs = lastSelectedMs;
        this.fullPinyin = fullPinyin;
    }
}
