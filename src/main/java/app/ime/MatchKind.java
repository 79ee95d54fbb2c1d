/*
 * Lists the ways a query variant can relate to its base input.
 */
package app.ime;

public enum MatchKind {
   Exact,
   SpellingCorrection,
   DialectFuzzy,
   AbbreviationExpansion,
   SyllableHint;
}
