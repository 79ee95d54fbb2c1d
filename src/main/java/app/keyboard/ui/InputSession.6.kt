package app.keyboard.ui

import actions.Action
import app.ime.ActionRequest
import app.ime.CommitBoundaryContext
import app.ime.CommitLiteral
import app.ime.CommitRawFallback
import app.ime.ComposingState
import app.ime.CompositionMode
import app.ime.DeleteBackward
import app.ime.DeliveringState
import app.ime.DirectWriteReceipt
import app.ime.EditorBindingLease
import app.ime.EngineCommitChecker
import app.ime.IdleState
import app.ime.ImeState
import app.ime.InputMethod
import app.ime.LoadingState
import app.ime.PendingComposition
import app.ime.PerformAction
import app.ime.PostStatus
import app.ime.SelectedSegment
import app.ime.SelectionFailure
import app.ime.TypingMode
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage
import app.keyboard.ui.UpperLatinSpan
import app.ime.WriteProof
import app.keyboard.ui2.LockState
import app.lexicon.staging.TypingSpellingConfig
import app.util.toCacheScope
import hints.HintRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ime.session.LibimeEngine
import ninegrid.resolveNineGridSpelling

/**
 * Holds one keyboard's composition, draft and commit state and publishes the combined view through
 * inputState. Every visible change goes through rebuildState, which writes _stateFlow in one
 * assignment.
 */
class InputSession(
    val externalScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val commitChecker: EngineCommitChecker,
    val registry: EditorRegistry,
    val primaryCache: LexiconCache?,
    val learnedCache: LexiconCache?,
    val strictMode: Boolean,
    val sanitizeCommitText: ((String) -> String)?,
    val hostCallback: C3.a_2,
    var spellingConfig: TypingSpellingConfig,
) {
    var commitPending: Boolean = false
    var compositionJob: Job? = null
    var lastRequestTime: Long = 0L
    var pendingSubmission: PendingSubmission? = null
    var panel: PanelController? = null
    var keepStaleCandidates: Boolean = false
    var asyncJob: Job? = null
    var toolbar: ToolbarState? = null
    var composer: PendingComposition? = null
    var suggestionStrip: SuggestionStrip? = null
    var renderedRange: SelectionFailure? = null
    var previousRequest: SelectionFailure? = null
    var fallbackCandidate: SelectionFailure? = null
    var initialized: Boolean = false
    @Volatile
    var engineAvailable: Boolean? = null
    var suspended: Boolean = false
    var hintRequest: HintRequest? = null
    var retryCount: Int = 0
    var activeKey: EditorBindingLease? = null
    var sessionKey: TypingViewSessionLease? = null
    var started: Boolean = false
    var closed: Boolean = false
    var activeDisplay: LibimeEngine? = null
    var activeRequest: PendingSyllableFacet? = null
    var focusedSession: TypingViewSessionLease? = null
    var showingFollowUp: Boolean = false
    var overlay: CandidateOverlay? = null
    var preeditOverride: PreeditOverride? = null
    var lastCommittedText: String? = null
    var charBeforeCursor: CommitBoundaryContext? = null
    var commitPreview: CommitPreview? = null
    var autoSpaceLength: Int? = null
    val _stateFlow = MutableStateFlow(KeyboardUiState())
    val inputState: StateFlow<KeyboardUiState> = _stateFlow.asStateFlow()
    var content: ImeState = IdleState
    var lockState: LockState? = null
    var activeSession: DraftState = NoDraft
    var fallbackLexicon: TypingSpellingConfig? = null
    var nineGridKeys: List<String> = emptyList()

    /**
     * Returns a RejectedBeforePost receipt with a count of 0 when there is no lease or session,
     * the checker is not bound to them, or the request id was already posted.
     */
    fun handleInput(actionRequest: ActionRequest): DirectWriteReceipt {
        var request = actionRequest
        var boundary: CommitBoundaryContext? = null

        // A delete keeps the remembered auto-space length so the inserted space can be taken back.
        if (request !is DeleteBackward) {
            // Any other request forgets the length, so a later delete only undoes a space added by
            // the immediately preceding literal.
            autoSpaceLength = null
        }
        // Every request clears commitPending, including ones that are rejected below.
        commitPending = false
        val lease = activeKey
        val noProof = WriteProof.None
        val rejected = PostStatus.RejectedBeforePost
        if (lease == null) {
            return DirectWriteReceipt(rejected, noProof, 0)
        }
        val session = sessionKey ?: return DirectWriteReceipt(rejected, noProof, 0)

        if (request is CommitLiteral) {
            val text = request.text
            val head = text.firstOrNull()
            if (head != null) {
                val headContext = CommitBoundaryContext(head)
                // Only a literal that starts with a CJK ideograph or an ASCII Latin letter can get
                // an automatic space. Empty text has no head and is written as is.
                if (headContext.isCjkIdeograph() || headContext.isAsciiLatin()) {
                    val entry = registry.editors[lease]
                    val policy = lease.policy
                    if (entry != null) {
                        boundary = entry.tracker.boundaryBefore(policy)
                    }

                    // The space is only considered in ChinesePreferred mode without preferNone,
                    // and only when the character before the cursor is known. A missing editor
                    // entry leaves boundary null and skips it.
                    if (policy.typingMode == TypingMode.ChinesePreferred && !policy.preferNone && boundary != null) {
                        val newHead = CommitBoundaryContext(head)
                        val isCjkMismatch =
                            (boundary.isCjkIdeograph() && newHead.isAsciiLatin()) ||
                                (boundary.isAsciiLatin() && newHead.isCjkIdeograph())

                        if (isCjkMismatch) {
                            // Separate CJK and Latin text with a space and remember the literal's own length.
                            autoSpaceLength = text.length
                            // For example, "abc" typed after a CJK character is written as " abc"
                            // (4 chars), while autoSpaceLength stays 3.
                            request = request.copy(text = " $text")
                        }
                    }
                }
            }
        }

        val checker = commitChecker
        val receipt: DirectWriteReceipt
        // The request id is recorded only when the lease and session are bound, and before the
        // write, so a repeated id is rejected without a second write, and an id whose write threw
        // still counts as posted.
        if (checker.isBound(lease, session) && checker.postedRequestIds.add(request.requestId)) {
            receipt = try {
                checker.writer.write(lease, session, request)
            } catch (e: Exception) {
                // A throwing write may still have reached the editor, so it reports
                // AttemptedUnverified with a count of 1 rather than a rejection.
                DirectWriteReceipt(PostStatus.AttemptedUnverified, noProof, 1)
            }
        } else {
            receipt = DirectWriteReceipt(rejected, noProof, 0)
        }
        return receipt
    }

    /**
     * Pending text means a non-empty Latin draft, raw input in composition mode, or a delivery in
     * progress.
     */
    fun hasPendingText(): Boolean {
        val current = content
        val draft = currentDraft()
        return ((draft != null && !draft.visibleLatinText.isNullOrEmpty()) ||
            ((current is ComposingState) && current.mode == CompositionMode.Composition && current.rawInput.isNotEmpty()) ||
            current is DeliveringState)
    }

    /**
     * The spelling config is stored even when no engine is active. The engine update is launched
     * on the dispatcher and not awaited.
     */
    fun dispatchState(spelling: TypingSpellingConfig) {
        fallbackLexicon = spelling
        val engine = activeDisplay ?: return
        externalScope.launch(dispatcher) {
            engine.dispatchState(spelling)
        }
    }

    fun performAction(action: Action): Boolean {
        // A non-null result from the intercept is final, and none of the commit steps below run.
        val handledByDispatch = interceptAction { dispatchIntercepted(action) }
        if (handledByDispatch != null) {
            return handledByDispatch
        }

        val session = sessionKey ?: return false
        val draft = currentDraft()
        if (draft != null) {
            // A draft tied to a lease blocks the action entirely.
            if (draft.lease != null) {
                return false
            }
            if (draft.visibleLatinText.isNotEmpty()) {
                // A non-empty Latin draft is committed in place of the action, and the commit
                // result is returned.
                return commitDraft(0, "", lockState == LockState.Locked)
            }
        }

        // While an upper Latin span has raw input, the action is swallowed.
        if (content is UpperLatinSpan && _stateFlow.value.rawInput.isNotEmpty()) {
            return false
        }

        val current = content
        val composing = current as? ComposingState

        if (composing != null && composing.mode == CompositionMode.Composition) {
            val currentRaw = composing.rawInput
            if (currentRaw.isNotEmpty()) {
                val lang = composing.language
                // With a rendered range the composition is committed, passing the raw text only
                // for English. Otherwise the raw fallback is posted with empty text.
                val committed = if (renderedRange != null) {
                    commitComposition("", if (lang == UiLanguage.English) currentRaw else null)
                } else {
                    canCommitText(CommitRawFallback(session, nextRequestSeq(), "", charBeforeCursor, 0))
                }
                // Committed English input still goes on to perform the action.
                if (!committed || lang != UiLanguage.English) {
                    return committed
                }
            }
        }

        // Any remaining composition is reset before the action is sent, so the action never
        // carries composing text with it.
        resetComposition()
        val requestId = nextRequestSeq()
        val pendingActions = registry.pendingActions
        // The action is registered under the request id only while handleInput runs. The finally
        // removes it even when the write throws.
        pendingActions[requestId] = action
        try {
            // The result is true only when the write receipt is confirmed.
            return handleInput(PerformAction(requestId, mapImeAction(action))).isConfirmed
        } finally {
            pendingActions.remove(requestId)
        }
    }

    /**
     * True only for a plain composition with raw input and no selected segments, no draft or
     * rendered range, an open session, and no pending request other than an adaptive refresh. It
     * also needs a running composition job, a composer, or a running adaptive-refresh job.
     */
    fun shouldAdaptiveRefresh(state: ComposingState): Boolean {
        if (state.mode != CompositionMode.Composition || state.rawInput.isEmpty() || state.selectedSegments.isNotEmpty()) {
            return false
        }
        if (currentDraft() != null || renderedRange != null || closed) {
            return false
        }
        val activePending = activeRequest
        if (activePending != null && activePending.kind != PendingFacetKind.AdaptiveRefresh) {
            return false
        }
        if ((compositionJob?.isActive == true || composer != null)) {
            return true
        }
        if (activeRequest?.kind == PendingFacetKind.AdaptiveRefresh && asyncJob?.isActive == true) {
            return true
        }
        return false
    }

    /**
     * previousRequest takes priority. fallbackCandidate is used only when its cache scope is
     * Process.
     */
    fun getSpanTarget(): SelectionFailure? =
        previousRequest ?: fallbackCandidate?.takeIf { it.toCacheScope() == SelectionScope.Process }

    /**
     * The new draft keeps only the span's visible text. Its lease is always
     * requestedPreviousCandidate, and the span's own lease is ignored.
     */
    fun beginSpan(
        span: Draft,
        requestedPreviousCandidate: SelectionFailure?
    ) {
        activeSession =
            Draft(
                visibleLatinText = span.visibleLatinText,
                lease = requestedPreviousCandidate
            )
        content =
            UpperLatinSpan(
                ownerKey = sessionKey,
                prefixToCommit = requestedPreviousCandidate
            )
        rebuildState()
    }

    fun rebuildState() {
        // reset() and syncSelection() run before content and the render fields are read, so the
        // state built below reflects their changes.
        if (content is UpperLatinSpan) {
            reset()
        }
        syncSelection()

        val current = content
        val stateFlow = _stateFlow
        val value = stateFlow.value
        val renderTarget = renderedRange
        val target = renderTarget ?: fallbackCandidate
        // Without a rendered range, and outside an upper Latin span, a target exists only when the
        // current draft holds a lease.
        val hasTarget = if (renderTarget == null && content !is UpperLatinSpan) {
            currentDraft()?.lease != null
        } else {
            true
        }
        val hasCommitPreview = getSpanTarget() != null && commitPreview != null

        val built = when (current) {
            IdleState -> {
                val session = sessionKey
                val hasSession = session != null
                val focused = focusedSession == session
                val restricted = !isEditable()
                val englishOnly = isEnglishOnly()
                value.copy(
                    isActive = hasSession,
                    language = if (isEnglishOnly()) UiLanguage.English else value.language,
                    preeditText = "",
                    candidateSourceGeneration = null,
                    pinyinSegments = emptyList(),
                    sessionKey = null,
                    nineGridSpelling = null,
                    spellingSelection = 0,
                    spellingScroll = 0,
                    pendingHint = null,
                    isFocusedSession = focused,
                    isFieldRestricted = restricted,
                    isEnglishForced = englishOnly,
                    target = target,
                    hasTarget = hasTarget,
                    hasCommitPreview = hasCommitPreview,
                )
            }

            is LoadingState -> {
                val language = current.language
                val session = current.session
                val focused = focusedSession == session
                value.copy(
                    isActive = true,
                    language = language,
                    mode = CompositionMode.Composition,
                    rawInput = "",
                    preeditText = "",
                    segmentedText = "",
                    candidates = emptyList(),
                    candidateGeneration = current.generation,
                    candidateSourceGeneration = null,
                    highlightedIndex = 0,
                    showCandidates = true,
                    isExpanded = false,
                    isRefreshing = false,
                    selectedSegmentOffset = 0,
                    candidatePageLoading = false,
                    sortOrder = CandidateSortOrder.Frequency,
                    pinyinSegments = emptyList(),
                    sessionKey = session,
                    nineGridSpelling = null,
                    spellingSelection = 0,
                    spellingScroll = 0,
                    pendingHint = null,
                    pendingNotice = null,
                    isFocusedSession = focused,
                    isFieldRestricted = false,
                    isEnglishForced = false,
                    target = target,
                    hasTarget = hasTarget,
                    hasCommitPreview = hasCommitPreview,
                )
            }

            is ComposingState -> {
                val method = current.inputMethod
                val raw = current.rawInput
                if (method == InputMethod.NineGrid) {
                    prefetchNineGrid(raw, method)
                }
                val inputMethod = current.inputMethod
                val mode = current.mode
                val language = current.language
                val nineGridSpelling =
                    if (language == UiLanguage.Chinese && mode == CompositionMode.Composition && raw.isNotEmpty() &&
                        inputMethod == InputMethod.NineGrid && renderedRange == null
                    ) {
                        resolveNineGridSpelling(raw, nineGridKeys)
                    } else {
                        null
                    }
                val candidates = current.candidates
                // An empty result may keep the previous candidates on screen.
                val keepPrevious = candidates.isEmpty() && keepStaleCandidates
                // An override from an older composition generation is ignored here and cleared
                // after the state is built.
                val override = preeditOverride?.takeIf { it.generation == current.generation }
                val preedit = if (override != null) override.text else current.preedit
                val shownCandidates = if (keepPrevious) value.candidates else candidates
                // When stale candidates stay on screen, this keeps the generation they came from.
                // If none was recorded, it uses the generation they were shown with.
                val sourceGeneration: Long? =
                    if (keepPrevious) value.candidateSourceGeneration ?: value.candidateGeneration else null
                val segment: SelectedSegment? = p3.n_2.K0(current.selectedSegments)
                val segmentOffset = segment?.offset ?: 0
                val pinyinSegments =
                    if (language == UiLanguage.Chinese && mode == CompositionMode.Composition && renderedRange == null &&
                        (inputMethod == InputMethod.Pinyin || inputMethod == InputMethod.NineGrid)
                    ) {
                        splitPinyin(raw)
                    } else {
                        emptyList()
                    }
                val session = current.session
                val sameSession = value.sessionKey == session
                val previousSpelling = value.nineGridSpelling
                val previousRaw = value.rawInput
                // The spelling selection and scroll survive only when the session, raw input and
                // nine-grid spelling are all unchanged. Any change resets both to 0.
                val spellingSelection =
                    if (sameSession && previousRaw == raw && previousSpelling == nineGridSpelling) value.spellingSelection else 0
                val spellingScroll =
                    if (value.sessionKey == session && previousRaw == raw && previousSpelling == nineGridSpelling) value.spellingScroll else 0
                val focused = focusedSession == session
                value.copy(
                    isActive = true,
                    language = current.language,
                    mode = current.mode,
                    rawInput = current.rawInput,
                    preeditText = preedit,
                    segmentedText = current.segmentedText,
                    candidates = shownCandidates,
                    candidateGeneration = current.generation,
                    candidateSourceGeneration = sourceGeneration,
                    highlightedIndex = current.highlightedIndex,
                    showCandidates = current.showCandidates,
                    isRefreshing = false,
                    selectedSegmentOffset = segmentOffset,
                    pinyinSegments = pinyinSegments,
                    sessionKey = session,
                    nineGridSpelling = nineGridSpelling,
                    spellingSelection = spellingSelection,
                    spellingScroll = spellingScroll,
                    isFocusedSession = focused,
                    isFieldRestricted = false,
                    isEnglishForced = false,
                    target = target,
                    hasTarget = hasTarget,
                    hasCommitPreview = hasCommitPreview,
                )
            }

            is DeliveringState -> {
                val delivery = current.delivery
                val hasUndo = delivery.undoTarget != null
                val keepsPage = hasUndo && value.candidatePageLoading
                // Candidates stay visible during delivery when there is an undo target, or when a
                // follow-up comes from a candidate pick. The page-loading flag and sort order are
                // kept only with an undo target.
                val keepCandidates = hasUndo || (delivery.followUp != null && current.origin.isCandidatePick())
                showingFollowUp = keepsPage
                val shownCandidates = if (keepCandidates) value.candidates else emptyList()
                val sourceGeneration: Long? =
                    if (keepCandidates) value.candidateSourceGeneration ?: value.candidateGeneration else null
                val sortOrder = if (keepsPage) value.sortOrder else CandidateSortOrder.Frequency
                value.copy(
                    preeditText = "",
                    candidates = shownCandidates,
                    candidateGeneration = current.generation,
                    candidateSourceGeneration = sourceGeneration,
                    highlightedIndex = 0,
                    showCandidates = true,
                    isExpanded = false,
                    isRefreshing = false,
                    selectedSegmentOffset = 0,
                    candidatePageLoading = keepsPage,
                    sortOrder = sortOrder,
                    pinyinSegments = emptyList(),
                    sessionKey = current.session,
                    nineGridSpelling = null,
                    spellingSelection = 0,
                    spellingScroll = 0,
                    pendingHint = null,
                )
            }

            is UpperLatinSpan -> value.copy(
                preeditText = "",
                candidates = emptyList(),
                candidateSourceGeneration = null,
                candidatePageLoading = false,
                pinyinSegments = emptyList(),
                sessionKey = current.ownerKey,
                nineGridSpelling = null,
                spellingSelection = 0,
                spellingScroll = 0,
                pendingHint = null,
                isFocusedSession = false,
                target = current.prefixToCommit,
                hasTarget = true,
            )
        }

        val locked = built.copy(lockState = lockState)
        // A Latin draft overrides whatever the content state built, forcing Chinese composition
        // with the draft text as raw, preedit and segmented text.
        val withDraft = when (val draftState = activeSession) {
            NoDraft -> locked.copy(isLatinDraft = false)
            is Draft -> {
                val text = draftState.visibleLatinText
                val lease = draftState.lease
                locked.copy(
                    language = UiLanguage.Chinese,
                    mode = CompositionMode.Composition,
                    rawInput = text,
                    preeditText = text,
                    segmentedText = text,
                    candidates = emptyList(),
                    candidateSourceGeneration = null,
                    highlightedIndex = 0,
                    showCandidates = true,
                    isExpanded = false,
                    isRefreshing = false,
                    selectedSegmentOffset = 0,
                    candidatePageLoading = false,
                    sortOrder = CandidateSortOrder.Frequency,
                    pinyinSegments = emptyList(),
                    nineGridSpelling = null,
                    spellingSelection = 0,
                    spellingScroll = 0,
                    pendingHint = null,
                    target = lease ?: locked.target,
                    hasTarget = lease != null || locked.hasTarget,
                    isLatinDraft = true,
                )
            }
        }

        // Drop a preedit override that belongs to an older composition.
        val override = preeditOverride
        val composing = current as? ComposingState
        val generation = composing?.generation
        if (override != null && (generation == null || generation != override.generation)) {
            preeditOverride = null
        }
        val delivering = current is DeliveringState
        // The follow-up flag is cleared outside composing and delivering states, and also once
        // composing shows candidates.
        if (!delivering && composing == null) {
            showingFollowUp = false
        } else if (composing != null && withDraft.candidates.isNotEmpty()) {
            showingFollowUp = false
        }

        val withStatus = withDraft.copy(
            isProcessing = isProcessing(),
            isSuspended = suspended,
            spellingRules = spellingConfig.rules,
            inputMethod = currentInputMethod(),
        )
        // A loading flag with no candidates, no delivery, no follow-up and no active request has
        // nothing to fill it, so it is cleared and the sort order returns to Frequency.
        val finalState =
            if (withStatus.candidates.isEmpty() && withStatus.candidatePageLoading && !delivering &&
                !showingFollowUp && activeRequest == null
            ) {
                withStatus.copy(candidatePageLoading = false, sortOrder = CandidateSortOrder.Frequency)
            } else {
                withStatus
            }
        stateFlow.value = finalState
    }

    /**
     * Applies the same CJK/Latin mismatch rule as handleInput, but against charBeforeCursor
     * instead of the editor tracker. It returns false for empty text or a missing lease.
     */
    fun matchesPreferredChar(text: String): Boolean {
        val key = activeKey ?: return false
        val policy = key.policy
        if (text.isEmpty()) {
            return false
        }
        val boundary = charBeforeCursor
        val head = text.first()
        if (policy.typingMode == TypingMode.ChinesePreferred && !policy.preferNone && boundary != null) {
            val newHead = CommitBoundaryContext(head)
            return (boundary.isCjkIdeograph() && newHead.isAsciiLatin()) ||
                (boundary.isAsciiLatin() && newHead.isCjkIdeograph())
        }
        return false
    }

    /**
     * Returns null unless there is a pending undo, a lease whose policy is normal full-local, a
     * pinyin key and non-empty text. Either half of the pair is null when its cache is absent.
     */
    fun lookupDictionary(
        pending: PendingCandidateUndo?,
        text: String
    ): Pair<KeyEntry?, KeyEntry?>? {
        var secondaryResult: KeyEntry? = null
        val p = pending ?: return null
        val policy = activeKey?.policy ?: return null

        if (!policy.isNormalFullLocal) return null

        val key = p.pinyinKey ?: return null
        if (text.isEmpty()) return null

        val fullPinyin = p.fullPinyin
        // lookupKey, when set, replaces pinyinKey for the primary cache only. The learned cache
        // always uses pinyinKey.
        val result = primaryCache?.lookup(p.lookupKey ?: key, text, fullPinyin)
        if (p.refreshLearnedWord) {
            secondaryResult = learnedCache?.lookup(key, text, fullPinyin)
        }
        return result to secondaryResult
    }

    /**
     * Idle requires a live session with nothing submitting, delivering, composing, loading, or
     * held by a draft lease.
     */
    fun isIdle(): Boolean {
        val current = content
        return pendingSubmission == null &&
            sessionKey != null &&
            current !is DeliveringState &&
            current !is UpperLatinSpan &&
            !closed &&
            !isComposable() &&
            activeRequest == null &&
            !_stateFlow.value.candidatePageLoading &&
            currentDraft()?.lease == null
    }
}
