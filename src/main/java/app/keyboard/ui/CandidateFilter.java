/*
 * Declares two constants, Frequency and SingleCharacter, in that ordinal order.
 */
package app.keyboard.ui;

public enum CandidateFilter {
    Frequency,
    SingleCharacter;

    CandidateFilter() {}
}
