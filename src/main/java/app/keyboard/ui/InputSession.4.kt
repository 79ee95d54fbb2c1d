package app.keyboard.ui

import app.cache.CandidateCache
import app.config.SessionConfig
import app.engine.EngineHandle
import app.failure.contextScopeOf
import app.hints.applyQuoteHints
import app.ime.AbortEffect
import app.ime.CommitBoundaryContext
import app.ime.ComposingState
import app.ime.CompositionOrigin
import app.ime.EditorBindingLease
import app.ime.EditorContextSeed
import app.ime.EditorTracker
import app.ime.ImeState
import app.ime.InputChanged
import app.ime.InputMethod
import app.keyboard.ui2.LetterKeyGeometry
import app.ime.LoadingState
import app.ime.MatchKind
import app.ime.PostStatus
import app.ime.ReplaceCommittedWithComposing
import app.ime.SelectionFailure
import app.ime.TypingQueryVariant
import app.ime.TypingSuggestionRequest
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage
import app.keyboard.ui2.LetterKeyTouchEvidence
import app.keyboard.ui2.LockState
import app.keyboard.ActionDispatcher
import app.reducer.reduceInputState
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Input session: the handlers for a typed letter, typed text and deletion,
 * and the start of a deferred commit.
 */
class InputSession(
    val coroutineScope: CoroutineScope,
    val commitChecker: EditorTracker,
    val clock: () -> Long,
    val wordLearning: LearningStore?,
    val phraseLearning: LearningStore?,
    val strictMode: Boolean,
    val onResult: (InputEventKind) -> Boolean,
    val stateFlow: MutableStateFlow<KeyboardUiState>,
    val config: SessionConfig,
    val history: InputHistory
) {
    var compositionJob: Job? = null
    var sessionStartedAt: Long = 0L
    var composer: DeferredSpace? = null
    var lastInputAt: Long = 0L
    var inputViewShown = false
    var restarting = false
    var asyncJob: Job? = null
    var hintSequence = 0L
    var hintJob: Job? = null
    var hintResult: HintResult? = null
    var lastCommitStamp: CommitStamp? = null
    var compositionRevision: Long = 0L
    var lastSelectionAt: Long = 0L
    var activeRange: SelectionFailure? = null
    var lastEventTime: Long? = null
    var hasFocus = false
    var adjustmentStore: ActionDispatcher? = null
    var retryCount = 0
    var changedCount: Int = 0
    var activeKey: EditorBindingLease? = null
    var sessionKey: TypingViewSessionLease? = null
    var autoCommit = false
    var engineHandle: EngineHandle? = null
    var activeRequest: PendingSyllableFacet? = null
    var committedSession: TypingViewSessionLease? = null
    var pendingHintText: String? = null
    var pendingSession: TypingViewSessionLease? = null
    var keepExpanded = false
    var editState: EditState? = null
    var currentCandidate: CandidateSelectionUndo? = null
    var hintGeneration = 0L
    var pendingCommit: PendingCommit? = null
    var charBeforeCursor: CommitBoundaryContext? = null
    @Volatile
    var contextSeed: EditorContextSeed? = null
    var cursorOffset: Int? = null
    var content: ImeState? = null
    var inputMode: LockState? = null
    var activeSession: DateGroup? = null
    var candidateCache: CandidateCache? = null
    var candidates: List<NineGridHintSegment> = emptyList()

    fun handleLetter(letter: String, feature: LetterKeyTouchEvidence?): Boolean {
        var text = letter
        // A deferred commit intercepts the letter first.
        composer?.let {
            onResult(InputEventKind.TypeText)
            val logicAnswer = enqueueAction { handleLetter(letter, feature) }
            if (logicAnswer != null) return logicAnswer
        }
        val dispatcher = adjustmentStore
        // Touch correction: a Pinyin letter struck off the key centre may be replaced
        // by its row neighbour when the dictionary prefers the neighbour's spelling.
        val corrected = run {
            if (dispatcher == null || !hasFocus) return@run null
            activeKey?.takeIf { it.capabilities.allowsTouchCorrection() } ?: return@run null
            if (getLanguage() != UiLanguage.Chinese ||
                activeSession !is ChinesePinyinSession ||
                activeRange != null ||
                currentLayout() != InputMethod.Pinyin ||
                feature == null) return@run null

            // Only valid evidence of a touch outside the keycap's horizontal bounds is considered.
            val evidence = feature.takeIf(LetterKeyTouchEvidence::isValid)
                ?.takeUnless(LetterKeyTouchEvidence::insideKeycapHorizontally) ?: return@run null
            // single() throws unless the key identity is exactly one character.
            val typedKey = evidence.keyIdentity.single()
            // The typed letter must be one character that lowercases to the touched key. Any other
            // text is never corrected.
            letter.singleOrNull()?.lowercaseChar()?.takeIf { it == typedKey } ?: return@run null
            val prefix = getComposingText().takeIf(String::isNotEmpty) ?: return@run null
            val offset = evidence.normalizedOffsetX
            // An offset of exactly zero gives no direction, so there is nothing to correct.
            val direction = offset.sign.toInt().takeIf { it != 0 } ?: return@run null
            val currentKey = LetterKeyGeometry.positions[typedKey] ?: return@run null
            // The neighbour is the adjacent letter in the same row, on the side of the offset.
            // Edge keys have no neighbour on their outer side, so no correction is made there.
            val neighbor = LetterKeyGeometry.rows[currentKey.row]
                .letters
                .getOrNull(direction.sign + currentKey.column)
                ?: return@run null
            // This counts every letter that reaches scoring, not only corrected ones. changedCount
            // counts the replacements.
            retryCount++

            val distance = abs(offset)
            // Scores weigh touch distance against the dictionary, and the lower score wins. A
            // spelling the dispatcher accepts earns a bonus of 1. With distance 0.7 and only the
            // neighbour's spelling accepted, typed scores 0.7 and neighbour scores 0.3 − 1 = −0.7,
            // so the neighbour wins. If only the typed spelling is accepted, typed scores −0.3 and
            // neighbour scores 0.3, so the typed key stays. A tie keeps the typed key. A
            // non-finite distance never corrects.
            val chosen = if (distance.isFinite()) {
                val typedScore = distance - (if (dispatcher.invoke("$prefix$typedKey")) 1.0f else 0.0f)
                val neighborScore = 1.0f - distance - (if (dispatcher.invoke("$prefix$neighbor")) 1.0f else 0.0f)
                if (neighborScore < typedScore) neighbor else typedKey
            } else {
                typedKey
            }
            if (chosen != typedKey) changedCount++
            val total = retryCount
            val changed = changedCount
            // Both counters are plain Ints. After wrapping past Int.MAX_VALUE they turn negative,
            // and this check then throws.
            require(total >= 0 && changed >= 0 && changed <= total)
            synchronized(CorrectionStats) {}
            chosen.takeIf { it != typedKey }
                ?.let { LetterKeyTouchEvidence(it.toString(), offset - direction, evidence.normalizedOffsetY, evidence.geometryIdentity, false) }
        }
        val visibleEvidence = corrected ?: feature
        text = corrected?.keyIdentity ?: text

        // A locked shift in Chinese opens an uppercase Latin span, so locked letters bypass Pinyin
        // composition.
        if (getLanguage() == UiLanguage.Chinese && inputMode == LockState.Locked && activeSession !is UpperLatinSpan) {
            activeSession = UpperLatinSpan("", null)
        }
        // Branch order matters. A one-shot shift inside an uppercase span uppercases. Otherwise
        // Chinese lowercases unless locked. Other languages follow the lock state.
        val transformed = when {
            getLanguage() == UiLanguage.Chinese && inputMode == LockState.Once && activeSession is UpperLatinSpan -> text.uppercase(Locale.ROOT)
            getLanguage() == UiLanguage.Chinese && inputMode != LockState.Locked -> text.lowercase(Locale.ROOT)
            inputMode == LockState.Off -> text.lowercase(Locale.ROOT)
            else -> text.uppercase(Locale.ROOT)
        }

        // A one-shot shift is consumed only when the text was accepted. A rejected letter leaves
        // it pending.
        return handleText(transformed, evidence = visibleEvidence).also { accepted ->
            if (accepted && inputMode == LockState.Once) {
                inputMode = LockState.Off
                lastEventTime = null
                stateFlow.value = stateFlow.value.copy(inputMode = inputMode)
            }
        }
    }

    fun startPendingCommit(
        snapshot: ComposingState,
        committedText: String,
        logic: () -> Boolean
    ): Boolean {
        if (!onResult(InputEventKind.Irreversible)) return false
        // Only the state the commit was prepared for may start it.
        if (content !== snapshot) return false

        // Throws if no editor binding is active.
        val handle = requireNotNull(activeKey)
        // While composer is set, handleLetter and handleDelete route through enqueueAction before
        // anything else.
        composer = DeferredSpace(
            handle,
            snapshot.session,
            engineHandle,
            snapshot.code,
            snapshot.inputMethod,
            logic,
            committedText
        )
        return true
    }

    // ===========================================================
    // Text input entry point
    // ===========================================================

    fun handleText(text: String, aggregate: Boolean = false, multi: Boolean = false, evidence: LetterKeyTouchEvidence? = null, total: Int = text.length): Boolean {
        val handle = sessionKey ?: return false
        if (text.isEmpty()) return false

        val inputMethod = currentLayout()
        // Aggregated input is accepted only on the nine-grid layout and only when typable.
        if (aggregate && inputMethod != InputMethod.NineGrid) return false
        if (aggregate && !isTypableChar(text, aggregate, inputMethod)) return false

        // Digit keys on the nine-grid layout go straight out.
        if (multi && inputMethod == InputMethod.NineGrid && text.length == 1 && text[0] in DIGIT_RANGE) {
            return onDigitInput(text[0])
        }

        onResult(InputEventKind.TypeText)

        // This call is replayed with the same arguments once the deferred commit resolves.
        val logicAnswer = enqueueAction { handleText(text, aggregate, multi, evidence, total) }
        if (logicAnswer != null) return logicAnswer

        if (multi) {
            return insertText(total, text, false)
        }

        val segment = getActiveSession()
        if (segment != null) {
            // A segment with a tail rejects all typed text.
            if (segment.tail != null) return false
            // A single letter or apostrophe extends the segment. Any other text commits it.
            return if (text.length == 1 && (text.single().isLetter() || text == "'")) {
                onTextAppended(segment.text + text)
            } else {
                commitSegment(0, text, true)
            }
        }

        if (isTypableChar(text, aggregate, inputMethod)) {
            clearPending()
            // A failure scoped to the composition is dropped before new input.
            val failure = activeRange
            if (failure != null && contextScopeOf(failure) == ContextScope.Composition) {
                activeRange = null
                history.clearMarks()
                // A timeout only rebuilds the UI. Other composition failures first reset the
                // content to a loading state at the current revision.
                if (failure != SelectionFailure.EngineTimeout) {
                    val session = sessionKey
                    if (session != null) {
                        val key = activeKey
                        if (key != null) {
                            val language = stateFlow.value.language
                            val revision = compositionRevision
                            content = LoadingState(session, language, key.capabilities, revision)
                            rebuildState()
                        }
                    }
                } else {
                    rebuildState()
                }
            }
            val composing = getComposingText()
            // A failure that is still active routes the extended text through candidate
            // confirmation instead of a new query.
            if (activeRange != null && composing.isNotEmpty()) {
                return confirmCandidate(handle, composing + text)
            }
            if (isComposable() && activeRange == null) {
                val state = content as? ComposingState
                // A composition that started from association is not extended, so only the new
                // text is queried.
                val input = if (state?.origin == CompositionOrigin.Association) text else composing + text
                return handleInput(handle, input, inputMethod, evidence)
            }
            return insertText(0, text, true)
        }

        return insertText(0, text, !multi)
    }

    // ===========================================================
    // Delete entry point
    // ===========================================================

    fun handleDelete(): Boolean {
        val handle = sessionKey ?: return false

        composer?.let {
            if (!onResult(InputEventKind.DeleteBackward)) return true
            val logicAnswer = enqueueAction { handleDelete() }
            if (logicAnswer != null) return logicAnswer
        }

        // The cursor offset is consumed by this delete whichever branch runs.
        val cursor = cursorOffset
        cursorOffset = null

        // When the delete is refused, the undo record is dropped and the key still counts as
        // handled.
        if (!onResult(InputEventKind.DeleteBackward)) {
            currentCandidate = null
            return true
        }

        val segment = getActiveSession()
        if (segment != null) {
            return when {
                segment.tail != null -> false
                segment.text.isNotEmpty() -> onTextAppended(segment.text.dropLast(1))
                else -> advanceOffset(cursor)
            }
        }

        // Undo of the last candidate commit: the committed text is replaced by the
        // composition it came from.
        val current = currentCandidate
        if (current != null) {
            // The undo record is one-shot. It survives only a host rejection before posting, see
            // below.
            currentCandidate = null
            // Undo needs no active failure and both the committed text and its code to be
            // non-empty. Otherwise the delete returns false.
            if (activeRange == null && current.committedText.isNotEmpty() && current.code.isNotEmpty()) {
                val owner = activeKey
                if (owner != null) {
                    val code = current.code
                    val method = current.inputMethod
                    val displayText = current.displayText
                    val segmentation = current.segmentation
                    val hintSegments = current.hintSegments

                    val accepted: PreparedUndoInput? = if (isComposable() && activeRange == null && code.isNotEmpty()) {
                        val candidateSeq = nextCompositionSeq()
                        val nextContext = when (val state = content) {
                            is ComposingState -> state.copy(displayText = displayText, segmentation = segmentation)
                            is LoadingState -> state.copy(displayText = displayText, segmentation = segmentation)
                            else -> null
                        }
                        if (nextContext == null) null
                        else {
                            val contextDelta = hintSegments.takeIf { it.isNotEmpty() }?.let { segs ->
                                TypingQueryVariant(
                                    code,
                                    applyQuoteHints(code, segs),
                                    MatchKind.SyllableHint,
                                    1,
                                    setOf("facet:syllable-hint"),
                                    InputMethod.NineGrid
                                )
                            }
                            val envelope = reduceInputState(nextContext, InputChanged(handle, candidateSeq, code, method, contextDelta))
                            // A reducer failure or abort effect cancels the undo before anything
                            // is sent to the host.
                            if (envelope.failure != null) null
                            else if (envelope.effects.any { it is AbortEffect }) null
                            else PreparedUndoInput(candidateSeq, method, envelope.state, envelope.effects, hintSegments)
                        }
                    } else null

                    if (accepted != null) {
                        val expanded = stateFlow.value.expanded
                        val panel = stateFlow.value.expandedPanel
                        val postSeq = nextCompositionSeq()
                        // The host is asked to replace the committed text, by its length, with the
                        // original code.
                        val status = commitChecker.submitPost(
                            owner,
                            handle,
                            ReplaceCommittedWithComposing(postSeq, current.code, current.committedText.length)
                        ).status
                        // Local state changes only after the host confirms the replacement. The
                        // learning entries recorded for the commit are reversed here.
                        if (status == PostStatus.Confirmed) {
                            val key = activeKey
                            if (key != null && key.capabilities.allowsLearning()) {
                                val entries = current.learnedEntries
                                if (entries != null) {
                                    val words = wordLearning
                                    if (words != null) {
                                        val entry = entries.first
                                        if (words.enabled && entry != null) {
                                            words.post { words.unlearn(entry) }
                                        }
                                    }
                                    val phrases = phraseLearning
                                    if (phrases != null) {
                                        val entry = entries.second
                                        if (phrases.enabled && entry != null) {
                                            phrases.post { phrases.unlearn(entry) }
                                        }
                                    }
                                }
                            }
                            compositionJob?.cancel(null)
                            compositionJob = null
                            clearPendingFlag()
                            autoCommit = false
                            cancelComposition()
                            ensureInputCode(accepted.inputMethod)
                            resetState()
                            candidates = accepted.segments
                            val now = clock()
                            lastCommitStamp = CommitStamp(accepted.candidateSeq, now)
                            var restored = accepted.nextState
                            if (restored is ComposingState &&
                                restored.language == UiLanguage.Chinese &&
                                restored.inputMethod == InputMethod.Pinyin) {
                                // A restored Pinyin composition takes its current code as the base
                                // code.
                                restored = restored.copy(baseCode = restored.code)
                            }
                            content = restored
                            rebuildState()
                            accepted.effects.forEach { handleEngineResult(it, null) }
                            charBeforeCursor = current.boundaryContext
                            contextSeed = current.contextSeed
                            // The commit's history entry is removed. On an empty history nothing
                            // is removed.
                            val historyEntries = history.entries
                            if (historyEntries.isNotEmpty()) {
                                historyEntries.removeAt(historyEntries.size - 1)
                            }
                            // The expanded candidate panel is reopened when it was open before the
                            // undo.
                            if (expanded) {
                                keepExpanded = true
                                stateFlow.value = stateFlow.value.copy(expanded = true, expandedPanel = panel)
                            }
                            return true
                        }
                        // The host was left unchanged, so the record is kept and the next delete
                        // can retry.
                        if (status == PostStatus.RejectedBeforePost) {
                            currentCandidate = current
                        } else if (status == PostStatus.AttemptedUnverified) {
                            // The host text is now unknown, so composing content is downgraded to
                            // loading.
                            directFallback(SelectionFailure.HostResultUnverified, ResultConfidence.Provisional)
                            val state = content
                            if (state is ComposingState) {
                                content = LoadingState(state.session, state.language, state.capabilities, state.revision, state.displayText)
                                rebuildState()
                            }
                        } else {
                            directFallback(SelectionFailure.HostRejected, ResultConfidence.Provisional)
                        }
                    }
                }
            }
            // This is reached whenever the undo record existed but was not applied.
            return false
        }

        val text = getComposingText()
        if (text.isNotEmpty()) {
            val contextSnapshot = content as? ComposingState

            // Nine-grid: deleting the whole last hinted syllable re-queries the hint without it.
            if (activeRange == null) {
                // Only the nine-grid layout with no active failure takes this path.
                // candidates.last() requires at least one hinted segment.
                if (contextSnapshot != null && contextSnapshot.inputMethod == InputMethod.NineGrid &&
                    handleNineGridWord(text, contextSnapshot.inputMethod) &&
                    text.length == candidates.last().end) {
                    val removed = candidates.last()
                    cancelComposition()
                    candidates = candidates.dropLast(1)
                    pendingHintText = null

                    val jit = NineGridHintRecovery(removed, true, null)

                    val prepared = engineHandle
                    // A re-query runs only with a prepared engine and the same session that
                    // composed the text. Otherwise the segment is restored.
                    if (prepared != null && committedSession == contextSnapshot.session) {
                        compositionJob?.cancel(null)
                        compositionJob = null

                        val newText = contextSnapshot.code
                        val mode = contextSnapshot.inputMethod
                        val queryInput = if (handleNineGridWord(newText, mode)) applyQuoteHints(newText, candidates) else newText
                        val candidateSeq = nextCompositionSeq()
                        val profile = contextSnapshot.capabilities.profile
                        // With no hinted segments left, the query carries no hint variant.
                        val adj = if (candidates.isEmpty()) null
                        else TypingQueryVariant(newText, queryInput, MatchKind.SyllableHint, 1, setOf("facet:syllable-hint"), InputMethod.NineGrid)
                        val request = TypingSuggestionRequest(
                            contextSnapshot.session,
                            candidateSeq,
                            contextSnapshot.language,
                            contextSnapshot.origin,
                            contextSnapshot.code,
                            contextSnapshot.displayText,
                            profile = profile,
                            pageIndex = 0,
                            queryInput = queryInput,
                            variant = adj,
                            inputMethod = InputMethod.NineGrid,
                            previousCandidates = null,
                            segmentation = contextSnapshot.segmentation
                        )
                        // The previous hint job is cancelled. hintSequence and hintGeneration both
                        // advance, so results tagged with an older requestId can be told apart.
                        asyncJob?.cancel(null)
                        hintSequence += 1L
                        hintResult = null
                        val requestId = hintGeneration + 1L
                        hintGeneration = requestId
                        activeRequest = PendingSyllableFacet(
                            requestId,
                            contextSnapshot.session,
                            contextSnapshot.code,
                            contextSnapshot.revision,
                            queryInput,
                            PendingFacetKind.NineGridHint,
                            jit
                        )
                        // The UI shows the new hint query with no candidates until the job
                        // finishes.
                        stateFlow.value = stateFlow.value.copy(
                            loadingCandidates = false,
                            candidatesFailed = false,
                            hintQuery = queryInput,
                            hintCandidates = null
                        )
                        ensureInputCode(mode)
                        hintJob = coroutineScope.launch {
                            runHintQuery(requestId, request, prepared)
                        }
                        return true
                    }

                    // The hint could not be re-queried: the syllable goes back.
                    candidates = candidates + removed
                }
            }

            // Otherwise one character is removed. Under an active failure, the shorter text goes
            // through candidate confirmation.
            return if (activeRange == null) handleInput(handle, text.dropLast(1), currentLayout(), null)
            else confirmCandidate(handle, text.dropLast(1))
        }

        // With nothing composing, the delete falls through to the stored cursor offset.
        clearPending()
        return advanceOffset(cursor)
    }

    companion object {
        /**
         * Only ASCII digits count as nine-grid digit keys.
         */
        val DIGIT_RANGE = '0'..'9'
    }
}
