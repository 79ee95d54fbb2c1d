package app.ime

import app.candidates.KeyHintSet

/** Receives the key hints the typing session pushes (the keyboard's key surface). */
interface CandidateKeySink {
    fun updateKeys(hints: KeyHintSet)
}

/**
 * One nine-grid retry: the view session and the request sequence an empty nine-grid result was
 * retried for, so each request is retried at most once.
 */
data class NineGridRetryKey(val session: TypingViewSessionLease, val requestSeq: Long)

/** When a composition started: its sequence and the session clock's time (nanoseconds) then. */
data class CompositionStamp(val sequence: Long, val startedAtNanos: Long)

/** The last character a commit wrote, kept to decide spacing and punctuation after it. */
data class TrailingChar(val char: Char)
