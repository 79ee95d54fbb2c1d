package app.history.dao;

/**
 * Why the rewrite step was skipped for a session, stored in history by name(). A skip for a failed
 * recognition also records its AsrFailureCategory beside it (rewriteSkipAsrFailureCategory).
 */
public enum MatchCandidate {
    AsrFailure,
}
