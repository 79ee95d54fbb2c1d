package app.asr

import app.ime.CommitDecision

/**
 * The preview's commit decisions without text: Ignore (a late draft that can't be confirmed),
 * Normal (commit as usual), Skip (the host already took the draft in).
 */
enum class PreviewCommit : CommitDecision {
    Ignore,
    Normal,
    Skip,
}

/** The late draft still stands before the cursor: the commit replaces [text]. */
data class PreviewCommitReplace(val text: String) : CommitDecision
