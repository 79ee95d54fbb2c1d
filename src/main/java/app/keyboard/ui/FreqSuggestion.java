package app.keyboard.ui;

/**
 * A learned word offered for one candidate pinyin (AdaptiveFreqCache.candidatesForPinyin): how often it
 * was chosen, its normalized pinyin, the word, and the full pinyin it was typed with (null when unknown).
 */
public final class FreqSuggestion {
    public final int count;
    public final String pinyin;
    public final String text;
    public final String fullPinyin;

    public FreqSuggestion(int count, String pinyin, String text, String fullPinyin) {
        this.count = count;
        this.pinyin = pinyin;
        this.text = text;
        this.fullPinyin = fullPinyin;
    }
}
