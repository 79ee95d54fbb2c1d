/*
 * Records how matchSentence matched; Prefix selects buildFixture's lower score base.
 */
package app.lexicon.staging;

public enum ChineseMatchKind {
    Exact,
    Prefix
}
