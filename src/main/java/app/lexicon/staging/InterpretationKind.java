/*
 * Lists the kinds that a SpellingInterpretation records for a reading of the input.
 */
package app.lexicon.staging;

public enum InterpretationKind {
    FullPrefix,
    Abbreviation,
    NeighborCorrection,
    Fuzzy,
    Transposition,
    VowelOnset;

    private InterpretationKind() {}
}
