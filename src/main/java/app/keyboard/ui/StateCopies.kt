/*
 * Gives InputSession named-argument copies of four state records, each built by passing its
 * parameters straight back to the record's constructor by position. A call such as
 * state.copy(preedit = "ni") thus rebuilds the whole record with only that field replaced. Because
 * the calls are positional, a field added to or reordered in a record must change both the
 * parameter list and the constructor call here in the same place, or arguments land in the wrong
 * slots. ComposingState's copy always passes null in the fifteenth slot, between queryInput and
 * contextToken, and offers no parameter for it. LoadingState's copy keeps session, language,
 * policy and lastRequestSequence from the receiver.
 */
package app.keyboard.ui

import app.ime.CompositionMode
import app.ime.ComposingState
import app.ime.ConfirmedContext
import app.ime.EditorContextSeed
import app.ime.EditorPolicySnapshot
import app.ime.InputMethod
import app.ime.LoadingState
import app.ime.SelectionFailure
import app.ime.TypingSuggestionRequest
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage
import app.keyboard.ui2.LockState

/*
 * The data-class copies InputSession calls on the keyboard and typing state records. The records are
 * Java classes (copy$default with bit masks), so Kotlin has no named-argument copy for them: each copy
 * here takes the record's own field names, every one defaulting to the current value.
 */

fun KeyboardUiState.copy(
    active: Boolean = this.active,
    touchEvidenceEnabled: Boolean = this.touchEvidenceEnabled,
    keycapEdgeRejudgeEnabled: Boolean = this.keycapEdgeRejudgeEnabled,
    language: UiLanguage = this.language,
    phase: CompositionMode = this.phase,
    rawInput: String = this.rawInput,
    queryInput: String = this.queryInput,
    preedit: String = this.preedit,
    candidates: List<*> = this.candidates,
    candidateGeneration: Long = this.candidateGeneration,
    borrowedCandidateGeneration: Long? = this.borrowedCandidateGeneration,
    loadedCandidatePage: Int = this.loadedCandidatePage,
    isLastCandidatePage: Boolean = this.isLastCandidatePage,
    candidatePageLoading: Boolean = this.candidatePageLoading,
    candidatePageLoadFailed: Boolean = this.candidatePageLoadFailed,
    candidateWindowStartPage: Int = this.candidateWindowStartPage,
    candidateExplorerExpanded: Boolean = this.candidateExplorerExpanded,
    candidateExplorerFilter: CompositionState = this.candidateExplorerFilter,
    syllableRailItems: List<*> = this.syllableRailItems,
    syllableRailSession: TypingViewSessionLease? = this.syllableRailSession,
    syllableRailMemoryKey: String? = this.syllableRailMemoryKey,
    syllableRailFirstVisibleItemIndex: Int = this.syllableRailFirstVisibleItemIndex,
    syllableRailFirstVisibleItemScrollOffset: Int = this.syllableRailFirstVisibleItemScrollOffset,
    pendingSyllableQuery: String? = this.pendingSyllableQuery,
    syllableFacetAnnouncement: String? = this.syllableFacetAnnouncement,
    engineReady: Boolean = this.engineReady,
    directSafe: Boolean = this.directSafe,
    languageLocked: Boolean = this.languageLocked,
    fallbackReason: SelectionFailure? = this.fallbackReason,
    fallbackIsTerminal: Boolean = this.fallbackIsTerminal,
    processRetryAvailable: Boolean = this.processRetryAvailable,
    shift: LockState = this.shift,
    upperLatin: Boolean = this.upperLatin,
    chineseLayout: InputMethod = this.chineseLayout,
    inputCode: InputMethod = this.inputCode,
): KeyboardUiState = KeyboardUiState(
    active, touchEvidenceEnabled, keycapEdgeRejudgeEnabled, language, phase, rawInput, queryInput, preedit,
    candidates, candidateGeneration, borrowedCandidateGeneration, loadedCandidatePage, isLastCandidatePage,
    candidatePageLoading, candidatePageLoadFailed, candidateWindowStartPage, candidateExplorerExpanded,
    candidateExplorerFilter, syllableRailItems, syllableRailSession, syllableRailMemoryKey,
    syllableRailFirstVisibleItemIndex, syllableRailFirstVisibleItemScrollOffset, pendingSyllableQuery,
    syllableFacetAnnouncement, engineReady, directSafe, languageLocked, fallbackReason, fallbackIsTerminal,
    processRetryAvailable, shift, upperLatin, chineseLayout, inputCode,
)

/** The composing state's copy; the constructor checks the copied fields again, as copy$default does. */
fun ComposingState.copy(
    session: TypingViewSessionLease = this.session,
    language: UiLanguage = this.language,
    policy: EditorPolicySnapshot = this.policy,
    phase: CompositionMode = this.phase,
    rawInput: String = this.rawInput,
    preedit: String = this.preedit,
    candidates: List<*> = this.candidates,
    highlightedIndex: Int = this.highlightedIndex,
    page: Int = this.page,
    requestSequence: Long = this.requestSequence,
    associationSeed: String? = this.associationSeed,
    isLastCandidatePage: Boolean = this.isLastCandidatePage,
    candidateWindow: List<*> = this.candidateWindow,
    queryInput: String = this.queryInput,
    contextToken: String? = this.contextToken,
    inputCode: InputMethod = this.inputCode,
    preeditIsProvisional: Boolean = this.preeditIsProvisional,
    preeditIsTopInterpretation: Boolean = this.preeditIsTopInterpretation,
    touchEvidence: List<*>? = this.touchEvidence,
    confirmedContext: ConfirmedContext? = this.confirmedContext,
    hostComposingText: String? = this.hostComposingText,
): ComposingState = ComposingState(
    session, language, policy, phase, rawInput, preedit, candidates, highlightedIndex, page, requestSequence,
    associationSeed, isLastCandidatePage, candidateWindow, queryInput, null, contextToken, inputCode,
    preeditIsProvisional, preeditIsTopInterpretation, touchEvidence, confirmedContext, hostComposingText,
)

/** The loading state's copy: only the context changes (LoadingState.copy's two arguments). */
fun LoadingState.copy(
    contextToken: String? = this.contextToken,
    confirmedContext: ConfirmedContext? = this.confirmedContext,
): LoadingState = LoadingState(session, language, policy, lastRequestSequence, contextToken, confirmedContext)

/**
 * Only touchEvidence and editorContextSeed can be replaced. The other fourteen constructor
 * arguments, requestSequence and page among them, are the receiver's own, so the copy carries the
 * same request sequence and page. queryVariantField is passed on as stored, not as its
 * resolveQueryVariant() result. confirmedContext sits between the two replaceable slots, fifteenth
 * of sixteen. touchEvidence is nullable, so it accepts the null that validateCharScores returns
 * when the evidence count differs from the raw input's length.
 */
fun TypingSuggestionRequest.copy(
    touchEvidence: List<*>? = this.touchEvidence,
    editorContextSeed: EditorContextSeed? = this.editorContextSeed,
): TypingSuggestionRequest = TypingSuggestionRequest(
    session, requestSequence, language, phase, rawInput, contextToken, previousCommittedToken, suggestionCapability,
    exactOnly, page, queryInput, queryVariantField, inputMethod, touchEvidence, confirmedContext, editorContextSeed,
)

