package app.keyboard.ui

import app.keyboard.ui.CandidateSnapshot
import app.editor.EditorConnection
import app.engine.EngineConnection
import app.ime.CandidateCommitted
import app.ime.CommitLiteral
import app.ime.ComposingRequested
import app.ime.CompositionStage
import app.ime.CompositionUpdate
import app.ime.CompositionUpdated
import app.ime.DirectWriteReceipt
import app.ime.EditorBindingLease
import app.ime.EngineEvent
import app.ime.EngineIdle
import app.ime.EngineReset
import app.ime.HostGateway
import app.ime.HostVerdict
import app.ime.InputChanged
import app.ime.InputMethod
import app.ime.MatchKind
import app.ime.ObserveConfirmedSelection
import app.ime.ReplayRequest
import app.ime.SelectionFailure
import app.ime.SessionReleased
import app.ime.SetComposingRequest
import app.ime.TrailingChar
import app.ime.TypingCandidatePinyinKey
import app.ime.TypingQueryVariant
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage
import app.ime.WriteReceipt
import app.keyboard.ui2.KeyboardLayout
import app.keyboard.ui2.LetterKeyTouchEvidence
import app.keyboard.ui.InputEventKind
import app.ui2.pinyinKeyOf
import app.ui2.singletonSet
import app.util.ValueSource
import app.voiceinput.applyQuoteHints
import app.voiceinput.isNineGridEligible
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the state of one typing view: composition, candidates, syllable hints and commit history.
 * It routes input changes and engine events to the engine and the host editor.
 */
class InputSession(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val hostGateway: HostGateway,
    @JvmField val cache: ComposingController,
    @JvmField val clock: ValueSource<Long>,
    @JvmField val wordLearner: PhraseLearner,
    @JvmField val phraseLearner: PhraseLearner?,
    @JvmField val allowExtended: Boolean,
    @JvmField val onResult: (InputEventKind) -> Boolean,
    @JvmField val uptimeClock: ValueSource<Long>,
    @JvmField val uiState: MutableStateFlow<KeyboardUiState>,
    @JvmField val history: CommitHistory,
    @JvmField val pendingKeys: p3.k_2<*>,
    @JvmField val hintTracker: HintTracker
) {

    companion object {
        @JvmField
        val DIGIT_RANGE = '0'..'9'
    }

    @JvmField var compositionJob: Job? = null
    @JvmField var restoreJob: Job? = null
    @JvmField var sessionSnapshot: SessionSnapshot? = null
    @JvmField var lastInputAt: Long = 0L
    @JvmField var candidateJob: Job? = null
    @JvmField var replayJob: Job? = null
    @JvmField var preview: CandidatePreview? = null
    @JvmField var pendingUpdate: CompositionUpdate? = null
    @JvmField var stamp: CompositionStamp? = null
    @JvmField var lastCommitAt: Long = 0L
    @JvmField var failure: SelectionFailure? = null
    @JvmField var lastResolution: o3.i_2<*, *>? = null
    @JvmField var candidateSnapshot: CandidateSnapshot? = null
    @JvmField var autoCorrect: Boolean = false

    // Auto-correct setting captured when the current composition started.
    @Volatile
    @JvmField
    var sessionAutoCorrect: Boolean? = null

    @JvmField var editorConnection: EditorConnection? = null
    @JvmField var retryCount: Int = 0
    @JvmField var activeKey: EditorBindingLease? = null
    @JvmField var sessionStartedAt: Long = 0L
    @JvmField var activeSession: TypingViewSessionLease? = null
    @JvmField var spacePending: Boolean = false
    @JvmField var engine: EngineConnection? = null
    @JvmField var pendingSession: TypingViewSessionLease? = null
    @JvmField var hintInput: String? = null
    @JvmField var committedSession: TypingViewSessionLease? = null
    @JvmField var closed: Boolean = false
    @JvmField var hintSnapshot: HintSnapshot? = null
    @JvmField var lastCommit: LastCommit? = null
    @JvmField var pendingSelection: PendingSelection? = null
    @JvmField var lastCommittedChar: TrailingChar? = null
    @JvmField var cursorOffset: Int? = null
    @JvmField var writeReceipt: WriteReceipt? = null
    @JvmField var layout: KeyboardLayout? = null
    @JvmField var composingContent: ComposingContent? = null
    @JvmField var previousSnapshot: CandidateSnapshot? = null
    @JvmField var stagedSnapshot: CandidateSnapshot? = null
    @JvmField var syllableHints: List<NineGridHintSegment> = emptyList()
    @JvmField var hintState: Any? = null

    fun onInputChanged(
        session: TypingViewSessionLease,
        input: String,
        method: InputMethod,
        touch: LetterKeyTouchEvidence?
    ): Boolean {
        // Empty input always gets past this gate, so clearing the composition cannot be refused
        // here.
        if (!onResult(InputEventKind.ChangeInput) && input.isNotEmpty()) {
            return false
        }
        // Read before any state is cleared. The tracker compares it with the new input to tell a
        // one-letter insertion from a deletion.
        val previous = getComposingText()
        // The previous render is cancelled first, so a late result cannot overwrite the
        // composition for the new input.
        compositionJob?.cancel(null)
        compositionJob = null
        cancelPendingWork()
        spacePending = false
        clearHighlights()
        if (isEngineReady() && failure == null) {
            if (input.isNotEmpty() && getComposingText().isEmpty()) {
                // A new composition starts: drop the cached state of the bound editor.
                val key = activeKey
                if (key != null) {
                    val entry = cache.entries[key]
                    if (entry != null) {
                        entry.atomicPhase = null
                        entry.elapsedTime = null
                        entry.inputMode.armed = false
                    }
                }
                history.reset()
                resetCandidates(currentLanguage())
            }
            // This is drawn before the main sequence, so for Chinese pinyin input it is always the
            // smaller of the two numbers.
            val pinyinSequence = if (input.isNotEmpty() && method == InputMethod.Pinyin &&
                currentLanguage() == UiLanguage.Chinese
            ) {
                nextSequence()
            } else {
                null
            }
            val sequence = nextSequence()
            if (input.isEmpty()) {
                history.reset()
                pendingUpdate = null
                stamp = null
                candidateSnapshot = null
                resetSyllableHints()
            } else {
                updateInputMethod(method)
                // Only the first non-empty input of a composition captures the setting. Later
                // changes to autoCorrect do not apply until sessionAutoCorrect is null again.
                if (sessionAutoCorrect == null) {
                    sessionAutoCorrect = autoCorrect
                }
                stamp = CompositionStamp(sequence, clock.current())
            }
            // The hint variant always queries as NineGrid, whatever method was passed in.
            val variant = if (shouldUseSyllableHints(input, method)) {
                TypingQueryVariant(
                    input,
                    applyQuoteHints(input, syllableHints),
                    MatchKind.SyllableHint,
                    1,
                    singletonSet("facet:syllable-hint"),
                    InputMethod.NineGrid
                )
            } else {
                null
            }
            val handled: Boolean
            if (isHintTrackingEnabled()) {
                val tracker = hintTracker
                // Snapshot of the tracker before this edit. It is put back if submit throws or is
                // not handled, so taps are not recorded for input the session did not accept.
                val saved = tracker.state
                if (input.isEmpty()) {
                    tracker.reset()
                } else if (input.length == previous.length + 1 && input.startsWith(previous)) {
                    // One letter typed: extend the recorded key taps if they still line up.
                    if (previous.isEmpty() && !tracker.state.abandoned && touch != null && touch.isValid()) {
                        // The first letter of a composition starts a fresh tap record bound to
                        // this session and the tap's layout.
                        tracker.state = HintState(session, touch.layoutId)
                    }
                    // Each typed letter must have exactly one recorded tap. The tap count must
                    // equal the previous length, and the tap's letter must equal the new last
                    // character. letters.single() throws unless the tap carries exactly one
                    // letter.
                    if (!tracker.state.abandoned && touch != null && touch.isValid() &&
                        tracker.state.session == session && tracker.state.layoutId == touch.layoutId &&
                        tracker.state.taps.size == previous.length && touch.letters.single() == input.last() &&
                        (previous.isEmpty() || tracker.hintsFor(session, previous) != null)
                    ) {
                        tracker.state = tracker.state.copy(taps = tracker.state.taps + touch)
                    } else {
                        tracker.restart(session)
                    }
                } else if (previous.isNotEmpty() && input == previous.dropLast(1)) {
                    // One letter deleted: drop the last recorded tap.
                    if (tracker.hintsFor(session, previous) == null) {
                        tracker.restart(session)
                    } else {
                        tracker.state = tracker.state.copy(taps = tracker.state.taps.dropLast(1))
                    }
                } else if (input != previous || tracker.hintsFor(session, input) == null) {
                    tracker.restart(session)
                }
                // The version is read after the tracker has been updated for this input. The saved
                // state is restored only if the version has not moved since, so a newer tracker
                // state set during submit is never overwritten by the rollback.
                val version = tracker.version
                handled = try {
                    val hints = tracker.hintsFor(session, input)
                    submit(InputChanged(session, sequence, input, method, variant, hints, pinyinSequence))
                } catch (e: Throwable) {
                    if (tracker.version == version) {
                        tracker.state = saved
                    }
                    throw e
                }
                if (!handled && tracker.version == version) {
                    tracker.state = saved
                }
            } else {
                handled = submit(InputChanged(session, sequence, input, method, variant, null, pinyinSequence))
            }
            return handled
        }
        // Engine not ready or a selection failure recorded: empty input counts as handled.
        // Otherwise only the last character is committed literally; "ni" commits "i".
        if (input.isEmpty()) {
            return true
        }
        return deliver(CommitLiteral(nextActionSequence(), input.takeLast(1))).isHandled()
    }

    fun onCompositionUpdate(update: CompositionUpdate) {
        if (failure != null) {
            return
        }
        val connection = engine
        // Only updates for the pending session are rendered. Others are kept as pendingUpdate and
        // picked up by refreshComposition.
        if (connection != null && pendingSession == update.session) {
            val sequence = update.sequence
            // The pending update is cleared only if it is the one being rendered now. An older or
            // newer one stays.
            if (pendingUpdate?.sequence == sequence) {
                pendingUpdate = null
            }
            val language = update.language
            val method = update.method
            val startsPinyin = language == UiLanguage.Chinese &&
                update.stage == CompositionStage.Composition &&
                update.segmentIndex == 0 &&
                method == InputMethod.Pinyin
            val matchingStamp = stamp?.takeIf { it.sequence == sequence }
            if (startsPinyin && matchingStamp == null) {
                clock.current()
            }
            if (startsPinyin) {
                updateInputMethod(method)
            }
            cancelPendingWork()
            compositionJob?.cancel(null)
            candidateJob?.cancel(null)
            preview = null
            uiState.value = uiState.value.copy(previewVisible = false)
            // With UNDISPATCHED, rendering runs in the caller until its first suspension. It
            // therefore starts before this method returns and after the previous jobs are
            // cancelled.
            compositionJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                renderComposition(update, connection)
            }
            return
        }
        pendingUpdate = update
        refreshComposition()
    }

    fun applyHostComposing(text: String): Boolean {
        val key = activeKey ?: return false
        val session = activeSession ?: return false
        val composing = currentComposing() ?: return false
        // A commit already in flight must not be replaced by host text.
        if (composing.pendingCommit != null) {
            return false
        }
        if (composing.text.isEmpty() && text.isNotEmpty()) {
            val currentKey = activeKey
            if (currentKey != null) {
                val entry = cache.entries[currentKey]
                if (entry != null) {
                    entry.atomicPhase = null
                    entry.elapsedTime = null
                    entry.inputMode.armed = false
                }
            }
            history.reset()
            resetCandidates(null)
        }
        val sequence = nextSequence()
        val request = SetComposingRequest(sequence, text)
        // Stale fails without touching the composition. Unverified and Rejected/Failed abandon it,
        // with different failure reasons.
        return when (hostGateway.check(key, session, request).verdict) {
            HostVerdict.Stale -> false
            HostVerdict.Confirmed -> {
                composingContent = ComposingText(text, null)
                val editorHint = getEditorHint()
                writeReceipt = DirectWriteReceipt(session, UiLanguage.Chinese, key.editorProfile, sequence, editorHint)
                publishComposition()
                true
            }
            HostVerdict.Unverified -> {
                abandonComposing(composing, SelectionFailure.HostResultUnverified)
                false
            }
            HostVerdict.Rejected, HostVerdict.Failed -> {
                abandonComposing(composing, SelectionFailure.HostRejected)
                false
            }
        }
    }

    fun replayComposition(
        request: ReplayRequest,
        update: CompositionUpdate,
        connection: EngineConnection,
        sequence: Long,
        position: Int?
    ) {
        val value = uiState.value
        updateInputMethod(request.method)
        val method = InputMethod.Pinyin
        replayJob = scope.launch {
            replayInto(connection, update, sequence, position)
        }
    }

    fun clearPendingSelection() {
        lastCommit = null
        pendingSelection = null
    }

    fun onEngineEvent(event: EngineEvent, rawInput: String?): Boolean {
        val key = activeKey ?: return false
        val session = activeSession ?: return false
        when (event) {
            is ComposingRequested -> {
                if (!onResult(InputEventKind.EngineResult)) {
                    return false
                }
                // Any verdict other than Confirmed closes the composition provisionally and
                // refuses the event.
                if (hostGateway.check(key, session, event.request).verdict != HostVerdict.Confirmed) {
                    closeComposition(SelectionFailure.HostRejected, CloseMode.Provisional)
                    return false
                }
            }
            is CandidateCommitted -> {
                val hints = syllableHints
                // Only a selection made in this session for this candidate applies.
                val selection = pendingSelection?.takeIf {
                    it.session == session && it.candidateId == event.candidate.id
                }
                // Cleared whether or not it matched, so a selection can never attach to a later
                // commit.
                pendingSelection = null
                val commit = event.candidate
                val result = hostGateway.confirmCommit(key, session, commit)
                val spelling = commit.spelling
                // Drawn before the observation sequence, and only for a confirmed commit that
                // leaves a remaining spelling.
                val spellingSequence = if (result.verdict == HostVerdict.Confirmed && spelling != null) {
                    nextSequence()
                } else {
                    null
                }
                val sequence = nextSequence()
                val position = cursorOffset
                val variant: TypingQueryVariant?
                if (result.verdict == HostVerdict.Confirmed) {
                    setHasSpelling(spelling != null)
                    if (spelling != null) {
                        if (rawInput != null) {
                            // Shift the remaining syllable hints past the committed part of the input.
                            val typedCount = rawInput.count { it != '\'' }
                            val spellingCount = spelling.count { it != '\'' }
                            val offset = typedCount - spellingCount
                            val remaining = hints.dropWhile { it.end <= offset }
                            val shifted = if (offset > 0) {
                                val first = remaining.firstOrNull()
                                if (first != null && first.start == offset) {
                                    remaining.map { hint ->
                                        val consumed = rawInput.take(hint.inputLength).count { it != '\'' }
                                        NineGridHintSegment(
                                            hint.start - offset,
                                            hint.end - offset,
                                            hint.letters,
                                            consumed - offset
                                        )
                                    }.takeIf { isNineGridEligible(spelling, it) } ?: emptyList()
                                } else {
                                    emptyList()
                                }
                            } else {
                                emptyList()
                            }
                            syllableHints = shifted
                            variant = if (shifted.isNotEmpty()) {
                                TypingQueryVariant(
                                    spelling,
                                    applyQuoteHints(spelling, syllableHints),
                                    MatchKind.SyllableHint,
                                    1,
                                    singletonSet("facet:syllable-hint"),
                                    InputMethod.NineGrid
                                )
                            } else {
                                null
                            }
                        } else {
                            variant = null
                        }
                        // The remaining spelling begins a new composition with its own stamp.
                        stamp = CompositionStamp(sequence, clock.current())
                        val resolution = resolveCommit(selection, commit.text)
                        history.records.add(CommitRecord(selection?.spelling, commit.text, selection?.syllables))
                        lastCommit = if (selection != null) {
                            LastCommit(
                                selection.query,
                                commit.displayText(),
                                selection.rank,
                                selection.source,
                                selection.page,
                                resolution,
                                selection.inputMethod,
                                selection.language,
                                selection.timestamp
                            )
                        } else {
                            null
                        }
                        val lastChar = commit.displayText().lastOrNull()
                        lastCommittedChar = if (lastChar != null) TrailingChar(lastChar) else null
                    } else {
                        // No spelling left means the whole input was committed. The history is
                        // used for phrase learning and then reset.
                        lastCommit = null
                        resolveCommit(selection, commit.text)
                        if (selection != null) {
                            history.records.add(CommitRecord(selection.spelling, commit.text, selection.syllables))
                            val size = history.records.size
                            val learner = phraseLearner
                            if (learner != null) {
                                val binding = activeKey
                                // Learning happens only when the bound editor's profile allows it.
                                if (binding != null && binding.editorProfile.allowsLearning()) {
                                    val records = history.records
                                    // Consecutive Han-only commits with known spellings form a phrase to learn.
                                    val phrase = run {
                                        // A phrase needs at least two commits. Every commit must
                                        // have a spelling and non-empty, Han-only text, and the
                                        // joined text must be 2 to 8 code points long.
                                        if (records.size < 2) {
                                            return@run null
                                        }
                                        val spellingBuilder = StringBuilder()
                                        val textBuilder = StringBuilder()
                                        for (record in records) {
                                            val recordSpelling = record.spelling ?: return@run null
                                            val recordText = record.text
                                            if (recordText.isEmpty()) {
                                                return@run null
                                            }
                                            var index = 0
                                            while (index < recordText.length) {
                                                val codePoint = recordText.codePointAt(index)
                                                if (Character.UnicodeScript.of(codePoint) != Character.UnicodeScript.HAN) {
                                                    return@run null
                                                }
                                                index += Character.charCount(codePoint)
                                            }
                                            spellingBuilder.append(recordSpelling)
                                            textBuilder.append(recordText)
                                        }
                                        val phraseText = textBuilder.toString()
                                        val codePointCount = phraseText.codePointCount(0, phraseText.length)
                                        if (codePointCount !in 2..8) {
                                            return@run null
                                        }
                                        val pinyinKey = pinyinKeyOf(spellingBuilder.toString()) ?: return@run null
                                        val syllables = records.map { it.syllables }
                                        // Syllables are passed only if every commit carried them;
                                        // otherwise the learner gets null.
                                        val joined = if (syllables.any { it == null }) {
                                            null
                                        } else {
                                            syllables.joinToString("'")
                                        }
                                        Triple(TypingCandidatePinyinKey(pinyinKey), phraseText, joined)
                                    }
                                    if (phrase != null) {
                                        learner.learn(phrase.first.value, phrase.second, phrase.third)
                                    }
                                }
                            }
                            if (size >= 2) {
                                require(size >= 0)
                                synchronized(PhraseStats) {}
                            }
                        }
                        history.reset()
                        variant = null
                    }
                    // Recorded for every confirmed commit, whether or not a spelling remains.
                    recordSelection(commit, position)
                } else {
                    // An unconfirmed commit drops all selection history.
                    lastCommit = null
                    history.reset()
                    variant = null
                }
                // The observation is submitted for every verdict, so the engine also learns about
                // rejected commits.
                submit(ObserveConfirmedSelection(session, commit.id, result, sequence, spellingSequence, variant))
            }
            is CompositionUpdated -> onCompositionUpdate(event.update)
            is SessionReleased -> {
                val released = event.session
                val connection = engine
                if (connection != null) {
                    // References to the released session are cleared at once, so no later update
                    // for it is rendered. The release itself then runs on the dispatcher.
                    if (pendingUpdate?.session == released) {
                        pendingUpdate = null
                    }
                    if (pendingSession == released) {
                        pendingSession = null
                    }
                    scope.launch(dispatcher) {
                        releaseSession(connection, released)
                    }
                }
            }
            EngineReset -> {
                if (!onResult(InputEventKind.EngineResult)) {
                    return false
                }
            }
            is EngineIdle -> Unit
        }
        // Events that reach here count as handled, including EngineIdle.
        return true
    }

    fun resetSyllableHints() {
        val empty = emptyList<NineGridHintSegment>()
        syllableHints = empty
        hintInput = null
        hintState = empty
        hintSnapshot = null
    }
}
