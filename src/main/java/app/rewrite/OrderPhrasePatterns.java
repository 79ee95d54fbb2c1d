package app.rewrite;

/** Matches a duplicated self-reference before an order phrase. */
public abstract class OrderPhrasePatterns {

    /**
     * Group 1 is the text start, or one punctuation or whitespace character; the lookahead 那边下单 is
     * not consumed.
     */
    public static final L3.n_2 orderPhraseRegex = new L3.n_2("(^|[，,、。.!！?？；;\\s])就我就在(?=那边下单)");
}
