/*
 * Result of QueryMatcher.classify: Exact covers all syllables, while Prefix covers only leading
 * ones.
 */
package app.lexicon.staging;

public enum MatchMode {
    Exact,
    Prefix
}
