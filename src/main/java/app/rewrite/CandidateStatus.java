/*
 * Marks whether an Occurrence stays a candidate or is suppressed.
 */
package app.rewrite;

public enum CandidateStatus {
    Candidate,
    Suppressed,
}
