/*
 * Three match levels, listed from Exact through Compact to Fuzzy.
 */
package app.rewrite;

public enum MatchStrength {
    Exact,
    Compact,
    Fuzzy
}
