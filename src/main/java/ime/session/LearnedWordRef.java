package ime.session;

/** A learned word matched along with the dictionary for one query: its pinyin, the word and its rank. */
public final class LearnedWordRef {
    public final String pinyin;
    public final String word;
    public final long rank;

    public LearnedWordRef(String pinyin, String word, long rank) {
        this.pinyin = pinyin;
        this.word = word;
        this.rank = rank;
    }

    @Override
    public final String toString() {
        return "LearnedWordRef(pinyin=" + pinyin + ", word=" + word + ", rank=" + rank + ")";
    }
}
