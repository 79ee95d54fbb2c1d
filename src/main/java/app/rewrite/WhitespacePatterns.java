/*
 * Holds one shared pattern whose text matches two or more consecutive spaces or tabs.
 */
package app.rewrite;

public abstract class WhitespacePatterns {
    public static final L3.n_2 whitespaceRuns = new L3.n_2("[ \\t]{2,}");
}
