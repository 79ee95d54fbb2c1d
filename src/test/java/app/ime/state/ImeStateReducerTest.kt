/*
 * Feeds events through reduceImeState and checks the state, effects and rejection in each result.
 * The helpers build a started session, an InputChanged that carries a sequence number and raw
 * pinyin, and an EngineResultArrived with one candidate whose id is libime:0. That answer can be
 * made for another lease, other text or a raw-prefix consumption. The tests follow a session from
 * LoadingState through ComposingState and DeliveringState to association or failure, check that a
 * partial pick keeps the rest composing, and check how stale, foreign, missing and disabled events
 * are refused.
 */
package app.ime.state

import app.ime.ApplyProvisional
import app.ime.CandidateKind
import app.ime.CandidateOrigin
import app.ime.CandidateSource
import app.ime.ComposingState
import app.ime.CompositionMode
import app.ime.Deliver
import app.ime.DeliveringState
import app.ime.EditorPolicySnapshot
import app.ime.EngineResultArrived
import app.ime.FailedState
import app.ime.IdleState
import app.ime.ImeState
import app.ime.InputChanged
import app.ime.InputMethod
import app.ime.LoadingState
import app.ime.LocalPredictionMode
import app.ime.MatchKind
import app.ime.ObserveConfirmedSelection
import app.ime.PostStatus
import app.ime.PrivacyLevel
import app.ime.RejectionReason
import app.ime.RequestSuggestions
import app.ime.SelectCandidate
import app.ime.SelectionFailure
import app.ime.Start
import app.ime.TypingCandidate
import app.ime.TypingEngineResult
import app.ime.TypingDeliveryReceipt
import app.ime.TypingMode
import app.ime.TypingRawPrefixConsumption
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage
import app.ime.WriteProof
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Pinyin typed into a session goes through the typing reducer: the engine is asked, its answer shown, a pick delivered. */
class ImeStateReducerTest {
    /**
     * Every event uses this lease unless a test passes another one.
     */
    private val view = TypingViewSessionLease(1L, 1L, 1L)
    /**
     * Normal privacy with full local prediction; the last test swaps in DirectOnly prediction to
     * show that Start itself is refused.
     */
    private val policy = EditorPolicySnapshot(PrivacyLevel.Normal, LocalPredictionMode.FullLocal, TypingMode.ChinesePreferred, false, false)

    /**
     * Only the state of the result is kept, and the effects of Start are dropped.
     */
    private fun started(): ImeState = reduceImeState(IdleState, Start(view, policy, null)).state

    /**
     * The sequence number sent with each input is the one the engine's answer must match.
     */
    private fun typed(state: ImeState, seq: Long, input: String) =
        reduceImeState(state, InputChanged(view, seq, input, InputMethod.Pinyin, null, null, null))

    /**
     * When consumed is given it becomes a TypingRawPrefixConsumption: with nihao and 2, the pick
     * covers ni and leaves hao.
     */
    private fun answer(seq: Long, input: String, lease: TypingViewSessionLease = view, text: String = "你好", consumed: Int? = null) = EngineResultArrived(
        TypingEngineResult(
            lease, seq, UiLanguage.Chinese, CompositionMode.Composition, input, text,
            listOf(
                TypingCandidate(
                    "libime:0", text, CandidateKind.Conversion, CandidateOrigin.EngineBase, 100, MatchKind.Exact, 0,
                    null, consumed?.let { TypingRawPrefixConsumption(it) }, CandidateSource.LibimeComposition, input, "ni'hao", input,
                ),
            ),
            null, 0, true, input, null, InputMethod.Pinyin, false,
        ),
    )

    @Test
    fun typedPinyinAsksTheEngineShowsItsAnswerAndDeliversThePick() {
        val session = started()
        // Start alone leaves the session loading, not composing.
        assertTrue(session is LoadingState)

        // Sequence 1 with nihao gives a ComposingState with no rejection and exactly one effect,
        // the request sent to the engine.
        val composing = typed(session, 1L, "nihao")
        assertNull(composing.rejection)
        assertEquals("nihao", (composing.state as ComposingState).rawInput)
        assertEquals("nihao", (composing.effects.single() as RequestSuggestions).request.rawInput)

        // The answer matches both the lease and sequence 1, so it is taken.
        val shown = reduceImeState(composing.state, answer(1L, "nihao"))
        val withCandidates = shown.state as ComposingState
        assertEquals("你好", (withCandidates.candidates.first() as TypingCandidate).candidateText)
        // The preedit shows the top candidate's text.
        assertEquals("你好", withCandidates.preedit)
        // The host's composing text stays the typed pinyin.
        assertEquals("nihao", (shown.effects.single() as ApplyProvisional).mutation.text)

        // Picking libime:0 under the new sequence 2 moves the session to delivery with a single
        // Deliver effect.
        val picked = reduceImeState(withCandidates, SelectCandidate(view, "libime:0", 2L, "", null, 0))
        assertTrue(picked.state is DeliveringState)
        assertEquals("你好", (picked.effects.single() as Deliver).action.logicalPayload)

        // The host confirms: the pick is observed and association candidates are asked for after it.
        val confirmed = reduceImeState(picked.state, DeliveryReceiptArrived(view, 2L, TypingDeliveryReceipt(PostStatus.Confirmed, WriteProof.AdapterReceipt, 1), 3L))
        // A confirmed receipt for sequence 2 gives two effects in this order: the observation of
        // the pick, then an association request seeded with the picked text.
        val association = confirmed.state as ComposingState
        assertEquals(CompositionMode.Association, association.phase)
        assertEquals("你好", association.associationSeed)
        assertEquals("libime:0", (confirmed.effects[0] as ObserveConfirmedSelection).candidateId)
        assertEquals(CompositionMode.Association, (confirmed.effects[1] as RequestSuggestions).request.phase)

        // The same delivering state is reused here; a receipt rejected after its post ends in
        // FailedState with HostRejected.
        val refused = reduceImeState(picked.state, DeliveryReceiptArrived(view, 2L, TypingDeliveryReceipt(PostStatus.RejectedAfterPost, WriteProof.AdapterReceipt, 1), 3L))
        assertEquals(SelectionFailure.HostRejected, (refused.state as FailedState).reason)
    }

    @Test
    fun aPickThatCoversPartOfTheInputLeavesTheRestComposing() {
        // The candidate 你 consumes 2 raw characters, so hao is what remains of nihao.
        val shown = reduceImeState(typed(started(), 1L, "nihao").state, answer(1L, "nihao", text = "你", consumed = 2)).state
        val picked = reduceImeState(shown, SelectCandidate(view, "libime:0", 2L, "", null, 0))
        assertEquals("hao", (picked.state as DeliveringState).action.continuationRawInput)

        // The extra 4L is the sequence for the leftover's provisional text; with it the session
        // returns to composing hao and asks the engine about hao.
        val rest = reduceImeState(picked.state, DeliveryReceiptArrived(view, 2L, TypingDeliveryReceipt(PostStatus.Confirmed, WriteProof.AdapterReceipt, 1), 3L, 4L))
        assertEquals("hao", (rest.state as ComposingState).rawInput)
        assertEquals("hao", (rest.effects.filterIsInstance<RequestSuggestions>().single()).request.rawInput)
        // Without a sequence for the leftover's provisional text the receipt cannot be applied.
        assertEquals(RejectionReason.InvalidTransition,
            reduceImeState(picked.state, DeliveryReceiptArrived(view, 2L, TypingDeliveryReceipt(PostStatus.Confirmed, WriteProof.AdapterReceipt, 1), 3L)).rejection)
    }

    @Test
    fun outdatedOrForeignEventsLeaveTheStateAsItIs() {
        // ni is typed at sequence 1 and nihao at sequence 2, so 2 is the current request.
        val composing = typed(typed(started(), 1L, "ni").state, 2L, "nihao").state

        // An answer for sequence 1 is stale, and the reducer hands back the very same state
        // object.
        val late = reduceImeState(composing, answer(1L, "ni"))
        assertEquals(RejectionReason.StaleRequest, late.rejection)
        assertTrue(late.state === composing)

        // The right sequence with a different lease is refused as StaleLease.
        val foreign = reduceImeState(composing, answer(2L, "nihao", TypingViewSessionLease(2L, 1L, 1L)))
        assertEquals(RejectionReason.StaleLease, foreign.rejection)

        // Reusing sequence 2 for new input counts as stale.
        assertEquals(RejectionReason.StaleRequest, typed(composing, 2L, "nihaoa").rejection)
        // No answer has arrived yet, so no candidate is shown and any id is refused as missing.
        assertEquals(RejectionReason.CandidateMissing, reduceImeState(composing, SelectCandidate(view, "libime:9", 3L, "", null, 0)).rejection)

        val directOnly = EditorPolicySnapshot(PrivacyLevel.Normal, LocalPredictionMode.DirectOnly, TypingMode.DirectSafe, false, false)
        assertEquals(RejectionReason.SuggestionsDisabled, reduceImeState(IdleState, Start(view, directOnly, null)).rejection)
    }
}
