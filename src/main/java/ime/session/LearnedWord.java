package ime.session;

import java.util.Objects;

/** A word the keyboard learned, with the pinyin it was typed as; lists of them are compared to skip pushing the same words twice. */
public final class LearnedWord {
    public final String pinyin;
    public final String word;

    public LearnedWord(String pinyin, String word) {
        this.pinyin = pinyin;
        this.word = word;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof LearnedWord && Objects.equals(pinyin, ((LearnedWord) o).pinyin) && Objects.equals(word, ((LearnedWord) o).word);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(pinyin) * 31 + Objects.hashCode(word);
    }

    @Override
    public final String toString() {
        return "LearnedWord(pinyin=" + pinyin + ", word=" + word + ")";
    }
}
