package app.keyboard.ui

import app.focus.FocusSequence
import app.ime.CandidateSource
import app.ime.EditorPolicySnapshot
import app.ime.InputMethod
import app.ime.TypingQueryVariant
import app.ime.TypingSuggestionRequest
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage

/*
 * The small parts of InputSession that its pieces name and no file holds, written from their uses
 * there (the members it calls only).
 */

/** Where the typing session writes: the keyboard's own editing surface unless a host says otherwise. */
enum class EditingSurfaceDestination { Keyboard }

/** Counts the letter taps of the composition under way; a commit starts the count again. */
class TouchTracker(@JvmField var taps: Int) {
    fun reset() {
        taps = 0
    }
}

/** Told when a pending Latin switch could not commit and the session was reset (the same key pressed again). */
fun interface SamePressListener {
    fun onSamePress()
}

/** The typing view's own session that the keyboard view holds while it is shown. */
class ViewSession

/** A commit the session holds until the editor confirms it. */
class PendingCommit

/** A submission to the host editor still under way: while one is held the session is not idle. */
class PendingSubmission

/** Text shown as the preedit in place of the composition's own, for the composition of [generation]. */
class PreeditOverride(@JvmField val generation: Long, @JvmField val text: String)

/** Cancels the commit that waits for the end of a pending asynchronous input. */
fun interface CommitTimer {
    fun cancel()
}

/**
 * An input the session took while an asynchronous step was under way: the field, focus, raw input and
 * input method it was taken for, and what settles it on a forced settle ([onSelect] answers whether
 * the current candidate was accepted).
 */
class PendingAsyncInput(
    @JvmField val expectedSession: FocusSequence?,
    @JvmField val fieldProfile: EditorPolicySnapshot?,
    @JvmField val focusToken: TypingViewSessionLease?,
    @JvmField val raw: String,
    @JvmField val inputMethod: InputMethod,
    private val select: () -> Boolean,
) {
    fun onSelect(): Boolean = select()
}

/**
 * A candidate picked in [session] that its commit has not yet reported: what was typed ([query],
 * its [spelling] and [syllables]), where the candidate stood ([rank] on [page]) and came from, and
 * the input method, language and time of the pick.
 */
class PendingSelection(
    @JvmField val session: TypingViewSessionLease,
    @JvmField val candidateId: String,
    @JvmField val query: String,
    @JvmField val spelling: String?,
    @JvmField val syllables: String?,
    @JvmField val rank: Int,
    @JvmField val source: CandidateSource?,
    @JvmField val page: Int,
    @JvmField val inputMethod: InputMethod,
    @JvmField val language: UiLanguage,
    @JvmField val timestamp: Long,
)

/** The last candidate commit that left input to compose: its selection's details, the text shown and how it resolved. */
class LastCommit(
    @JvmField val query: String,
    @JvmField val displayText: String,
    @JvmField val rank: Int,
    @JvmField val source: CandidateSource?,
    @JvmField val page: Int,
    @JvmField val resolution: o3.i_2<String?, String>,
    @JvmField val inputMethod: InputMethod,
    @JvmField val language: UiLanguage,
    @JvmField val timestamp: Long,
)

/** The touch evidence of [rawInput]'s taps, kept only while it holds one entry a typed character. */
fun validateCharScores(rawInput: String, touchEvidence: List<*>?): List<*>? =
    touchEvidence?.takeIf { it.size == rawInput.length }

/** The nine-grid hint result's variant for updateFilters: its request's resolved query variant, whatever index is asked. */
class EmptyStaleCallback(private val request: TypingSuggestionRequest, kind: Int) : (Int) -> TypingQueryVariant {
    override fun invoke(index: Int): TypingQueryVariant = request.resolveQueryVariant()
}
