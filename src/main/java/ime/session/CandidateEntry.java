package ime.session;

import java.util.List;

/**
 * A candidate the libime engine handed out, kept by its id so that confirming it later finds its
 * context words: the page (rank) it came on, its text, its pinyin, and the context words it makes.
 */
public final class CandidateEntry {
    public final int rank;
    public final String text;
    public final String pinyin;
    public final List candidates;

    public CandidateEntry(int rank, String text, String pinyin, List candidates) {
        this.rank = rank;
        this.text = text;
        this.pinyin = pinyin;
        this.candidates = candidates;
    }

    public final int rank() {
        return rank;
    }
}
