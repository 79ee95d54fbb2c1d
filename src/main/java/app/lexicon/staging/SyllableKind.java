/*
 * Two labels, FullSyllable and Abbreviation, stored in NineGridHint.kind.
 */
package app.lexicon.staging;

public enum SyllableKind {
    FullSyllable,
    Abbreviation
}
