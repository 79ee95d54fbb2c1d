/*
 * Enumerates candidate kinds, stored by TypingCandidate and leading each candidateKey string.
 */
package app.ime;

public enum CandidateKind {
   Exact,
   Conversion,
   Completion,
   Association,
   NextWord;
}
