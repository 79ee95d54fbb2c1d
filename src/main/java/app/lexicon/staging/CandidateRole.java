/*
 * Two roles a lexicon candidate can take: offered for typing, or kept only for tracing.
 */
package app.lexicon.staging;

public enum CandidateRole {
    TypingCandidate,
    TraceOnly
}
