/*
 * Seven match kinds, each with a one-letter code and an approximate flag; only Exact and Literal
 * are not approximate.
 */
package app.keyboard.ui;

public enum MatchChannel {
    Exact("E", false),
    SpellingCorrection("S", true),
    DialectFuzzy("F", true),
    AbbreviationExpansion("A", true),
    SyllableHint("H", true),
    ExactCorrectionChannel("X", true),
    Literal("L", false);

    public final String code;
    public final boolean approximate;

    MatchChannel(String code, boolean approximate) {
        this.code = code;
        this.approximate = approximate;
    }
}
