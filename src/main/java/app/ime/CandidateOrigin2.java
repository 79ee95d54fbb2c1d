/*
 * Lists the origins a typing delivery action records as its source.
 */
package app.ime;

public enum CandidateOrigin2 {
    ChineseCandidate,
    EnglishExact,
    EnglishCompletion,
    Association,
    RawFallback,
    TopInterpretationSpelling
}
