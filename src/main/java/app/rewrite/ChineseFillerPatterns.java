/*
 * Anchored patterns: leading runs of 嗯, 呃 or 额 followed by separators, and leading horizontal
 * whitespace.
 */
package app.rewrite;

public abstract class ChineseFillerPatterns {
    public static final L3.n_2 leadingFiller = new L3.n_2("^(?:\\h*(?:嗯+|呃+|额+)[，,、。．\\h]+)+");
    public static final L3.n_2 leadingWhitespace = new L3.n_2("^\\h+");
}
