package app.keyboard.ui

import app.actions.Action
import android.util.Log
import app.lexicon.staging.TypingSpellingConfig as CandidateCache  // .4's name for the candidate spelling config
import app.ime.TypingCandidatePage as CandidatePage  // one page of the engine's candidates
import app.ime.TypingEngineResult as TypingSuggestionResult  // the engine's answer to a TypingSuggestionRequest
import app.keyboard.ui.KeyboardUiState as State  // the keyboard UI state the session publishes
import app.keyboard.ui.InputEventKind
import app.keyboard.ui.CandidateSyllableRailItem as Candidate2  // the syllable rail's chip (label, queryInput, kind, leadingRawConsumed, selected)
import app.keyboard.ui.KeyboardUiState
import app.keyboard.ui.InputEventKind as InputEvent
import app.keyboard.ui.InputEventKind as ActionKind  // onResult's event kinds, under the names .3.kt gave them
import app.candidates.KeyHintSet
import app.editor.EditorConnection
import app.actions.ActionType
import app.focus.FocusSequence
import ime.session.LibimeEngine as EngineHandle  // the session's prepared libime engine (DeferredSpace.engine)
import app.ime.*
import app.ime.EngineMessage as ImeEvent
import app.ime.EngineResultArrived as EngineResultEvent
import app.ime.FailedState as DeliveryFailedState
import app.ime.IdleState as KeyboardState
import app.ime.CandidateOrigin2 as CommitKind
import app.ime.CompositionMode as CommitScheme
import app.ime.LoadingState as ReadyState
import app.ime.MatchKind as MatchType
import app.ime.PostStatus as DeliveryStatus
import app.ime.SelectionFailure as DeliveryFailure
import app.ime.UiLanguage as ImeLanguage
import app.ime.CloseEngine
import app.ime.CloseEngine as AbortEffect  // the reducer's abort: it closed the session
import app.ime.CloseEngine as ResetEditorContextSeed  // the reducer's reset: the closed session's editor context goes with it
import app.ime.Retire as ResetEvent  // the event that takes the session back to idle
import app.ime.SelectCandidate as CandidatePickEvent  // a candidate picked from the list
import app.ime.Deliver as CommitEditorContextSeed  // the pick's delivery to the host editor
import app.ime.ActionRequest
import app.ime.ApplyProvisional
import app.ime.Deliver
import app.ime.RequestSuggestions
import app.ime.state.DeliveryReceiptArrived
import app.ime.BookEditor
import app.ime.CandidateCommitted
import app.ime.CandidateKind
import app.ime.CandidateOrigin
import app.ime.CandidateOrigin2
import app.ime.CandidateSource
import app.ime.CommitBoundaryContext
import app.ime.CommitCandidateWithExplicitDigit
import app.ime.CommitDefault
import app.ime.CommitLiteral
import app.ime.CommitRawFallback
import app.ime.ComposingRequested
import app.ime.ComposingState
import app.ime.CompositionMode
import app.ime.CompositionMode as CompositionOrigin
import app.ime.LocalPredictionMode as EngineMode
import app.ime.CompositionStage
import app.ime.CompositionUpdate
import app.ime.CompositionUpdated
import app.ime.DeleteBackward
import app.ime.DeliveringState
import app.ime.DirectWriteReceipt
import app.ime.EditorBindingLease
import app.ime.EditorContextSeed
import app.ime.EditorPolicySnapshot
import app.ime.EditorTracker
import app.ime.EditorTracker as EngineCommitChecker  // .6's name for the commit checker
import app.ime.EngineEvent
import app.ime.EngineIdle
import app.ime.EngineMessage
import app.ime.EngineReset
import app.ime.FailedState
import app.ime.PostStatus as HostVerdict  // the host's answer to a post: Stale = RejectedBeforePost, Unverified = AttemptedUnverified, Rejected = RejectedAfterPost
import app.ime.IdleState
import app.ime.ImeState
import app.ime.InputChanged
import app.ime.InputMethod
import app.ime.LetterLayoutTable
import app.ime.LoadingState
import app.ime.MatchKind
import app.ime.ObserveConfirmedSelection
import app.ime.PerformAction
import app.ime.PostStatus
import app.ime.PrivacyLevel
import app.ime.ReplaceCommittedWithComposing
import app.ime.ReplayRequest
import app.ime.SelectCandidate
import app.ime.SelectionFailure
import app.ime.SessionReleased
import app.ime.SetComposingRequest
import app.lexicon.staging.TypingSpellingConfig as SpellingFallback  // .5's name for the fallback lexicon's spelling config
import app.ime.SwitchLanguage
import app.ime.TrailingChar
import app.ime.TypingCandidatePinyinKey
import app.ime.TypingDeliveryAction
import app.ime.TypingMode
import app.ime.TypingQueryVariant
import app.ime.TypingSuggestionRequest
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage
import app.ime.WriteProof
import app.ime.WriteReceipt
import app.ime.state.reduceImeState
import app.keyboard.ActionDispatcher
import app.keyboard.ui2.KeyboardLayout
import app.keyboard.ui.CompositionState as CandidateSortOrder
import app.keyboard.ui.InputDefaults as ChinesePinyinSession
import app.keyboard.ui.NineGridHintSegment
import app.keyboard.ui.NineGridHintSegment as CandidateItem  // the nine-grid hint segments the session keeps
import app.keyboard.ui.InputDefaults as DefaultDateGroup
import app.keyboard.ui2.LetterKeyGeometry
import app.keyboard.ui2.LetterKeyTouchEvidence
import app.keyboard.ui2.LockState
import app.keyboard.ui2.KeyboardLayout.resolveShiftTap  // the shift tap's next state and tap time
import app.lexicon.staging.InterpretationKind
import app.lexicon.staging.NineGridHint
import app.lexicon.staging.PinyinSpellingEngine
import app.lexicon.staging.SpellingInterpretation as ScoredEdge  // a spelling edge: label, replacement syllable, kind, consumed length
import app.lexicon.staging.TypingSpellingConfig
import app.ime.state.reduceImeState as reduceInputState
import app.lexicon.staging.RimeSupport.normalizePinyin as pinyinKeyOf  // a spelling as the a-z pinyin key, or null
import app.ui2.AsrSettingsUi.singletonSet
import app.util.AppUtilsKt  // toContextScope: how far a selection failure reaches
import app.voiceinput.VoiceInputUtils
import spelling.HintSpelling  // the nine-grid syllable hints: applyHints, renderHints (the hinted query), areHintsValid
import ime.session.LearnedWordRef
import ime.session.LibimeEngine
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.sign
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import ninegrid.resolveNineGridSpelling
import strings.StringUtils

/**
 * Input session: the handlers for a typed letter, typed text and deletion,
 * and the start of a deferred commit.
 *
 * Holds one keyboard's composition, draft and commit state and publishes the combined view through
 * inputState. Every visible change goes through rebuildState, which writes _stateFlow in one
 * assignment.
 *
 * Holds the state of one typing view: composition, candidates, syllable hints and commit history.
 * It routes input changes and engine events to the engine and the host editor.
 *
 * Input session: holds the session state and covers commit handling, direct fallback,
 * selection invalidation, candidate navigation and editor sync.
 *
 * One class, first decompiled as eight pieces (InputSession.kt and .2 to .8), each with its own
 * constructor and a slice of the members; their members stand here in that order. The constructor
 * is the one FullKeyboardDogfoodExtensionImpl calls; the names the pieces gave its arguments are
 * read-only aliases, and where two pieces typed one field differently a comment says so.
 */
class InputSession(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val commitChecker: EditorTracker,
    @JvmField val cache: ComposingController,
    @JvmField val wordLearner: AdaptiveFreqCache?,
    @JvmField val phraseLearner: AdaptiveFreqCache?,
    @JvmField val onResult: (InputEventKind) -> Boolean,
    @JvmField val isInputLocked: () -> Boolean,
) {
    companion object {
        // from InputSession.kt
        @JvmField
        val ALLOWED_CHARS: Set<String> = setOf(".", ",", "!", "?", ";", ":")

        /**
         * Maps the editor action advertised by the host field to the
         * corresponding IME key action.
         */
        private fun mapImeAction(action: Action): ImeAction =
            when (action) {
                // NONE and Custom actions both fall back to a plain Enter key.
                ActionType.NEWLINE -> ImeAction.Enter
                ActionType.GO -> ImeAction.Go
                ActionType.SEARCH -> ImeAction.Search
                ActionType.SEND -> ImeAction.Send
                ActionType.NEXT -> ImeAction.Next
                ActionType.DONE -> ImeAction.Done
                ActionType.PREVIOUS -> ImeAction.Previous
                else -> ImeAction.Enter
            }

        // Chinese input commits full-width forms of these punctuation marks.
        private fun localizePunctuation(language: ImeLanguage, text: String): String {
            if (language != ImeLanguage.Chinese) {
                return text
            }
            // Only four marks are converted. Semicolon and colon pass through unchanged even in
            // Chinese.
            return when (text) {
                "!" -> "\uff01"
                "," -> "\uff0c"
                "." -> "\u3002"
                "?" -> "\uff1f"
                else -> text
            }
        }

        /**
         * Only ASCII digits count as nine-grid digit keys.
         */
        @JvmField
        val DIGIT_RANGE = '0'..'9'

        init {
            32.milliseconds
        }

        // from InputSession.3.kt
        const val ACTION_QUEUE_LIMIT = 64

        /** Runs one typing event through the session's reducer (the static form the Java callers use). */
        @JvmStatic
        fun dispatchResult(session: InputSession, event: ImeEvent): Boolean = session.dispatchEvent(event)

        // The pinyin letter classes the RIME engine's typo repairs read (RimeEngine reads them
        // here): the vowels ('v' types 'ü'), the letters a syllable can end in, and the
        // one-letter initials tried before a vowel.
        @JvmField
        val vowels: List<Char> = listOf('a', 'e', 'i', 'o', 'u', 'v')

        @JvmField
        val syllableEnds: List<Char> = listOf('a', 'e', 'i', 'o', 'u', 'v', 'n', 'g', 'r')

        @JvmField
        val insertedInitials: List<Char> =
            listOf('b', 'p', 'm', 'f', 'd', 't', 'n', 'l', 'g', 'k', 'h', 'j', 'q', 'x', 'r', 'z', 'c', 's', 'y', 'w')
    }

    // ---- members first written in InputSession.kt
    private val ioDispatcher get() = dispatcher  // InputSession.kt's name (typed CoroutineDispatcher there) for the constructor's dispatcher
    @JvmField val clock: NanoTimeSource = NanoTimeSource.NANO_TIME_SOURCE  // a constructor argument of InputSession.kt: the monotonic clock
    @JvmField val surfaceDestinationProvider: () -> EditingSurfaceDestination = { EditingSurfaceDestination.Keyboard }  // a constructor argument of InputSession.kt
    @JvmField val inputScope: AdaptiveFreqCache? = wordLearner  // InputSession.kt's name (typed ExtensionStateSupplier? there) for the constructor's wordLearner
    @JvmField val dispatchScope: AdaptiveFreqCache? = phraseLearner  // InputSession.kt's name (typed ExtensionStateSupplier? there) for the constructor's phraseLearner
    @JvmField val allowExtended: Boolean = false  // a constructor argument of InputSession.kt
    private val onEvent get() = onResult  // InputSession.kt's name (typed (InputEvent) -> Boolean there) for the constructor's onResult
    // extensionState: a () -> InputMode field its piece declares and no piece reads or writes
    @JvmField val stateFlow = MutableStateFlow(State())  // the keyboard UI state the session publishes (.5's and .7's uiState, .6's _stateFlow)
    val states = stateFlow.asStateFlow()


    private var libreBootstrapped = false
    private var lastSurfaceUpdate: Pair<*, *>? = null
    @JvmField var asyncJob: Job? = null
    private var engineOpenJob: Job? = null
    private var engineSchemaApplied = false
    private var generation = 0L
    // candidateDisplayBaseline: a CandidateDisplayBaseline? field its piece declares and no piece reads or writes
    @JvmField var lastCommitTime = 0L  // the latest learning clear the session has handled (SettingsCollector, CacheUpdateStep)
    @JvmField var dirty = false  // a learning flag changed (SettingsCollector sets it); the cache update clears it
    private var engineClosing = false
    @JvmField var composer: DeferredSpace? = null  // .kt typed it TypingDeliveryMailbox; the other pieces hold the DeferredSpace startPendingCommit builds
    // Set while the state is rebuilt for a transition that resets the editor context.
    private var resettingEditorContext = false
    private var engineCloseJob: Job? = null
    private var bindingGeneration = 0L
    private var pendingCommitTimeoutJob: Job? = null
    // pendingHintedCandidates: a PendingHintedCandidates? field its piece declares and no piece reads or writes
    @JvmField var pendingRequest: TypingSuggestionRequest? = null
    /** The candidate page load that failed last (retryCandidatePageLoad runs it again); a loaded page clears it. */
    @JvmField var failedPageRequest: ActiveRequest? = null
    // engineSession: an EngineSession? field its piece declares and no piece reads or writes
    @JvmField var hintSequence: Long = 0L
    private var editGeneration = 0L
    private var surfaceLeaseId = 0L
    private var lastDeliveryFailure: DeliveryFailure? = null
    private var pendingBindingSubmissionId: Long? = null
    private var pendingDeliveryFailure: DeliveryFailure? = null
    private var reportedDeliveryFailure: DeliveryFailure? = null
    private var candidatePage: CandidatePage? = null
    private var lastPushedKeyHints: Pair<CandidateKeySink, KeyHintSet>? = null
    private var pendingKeyHints: KeyHintSet? = null
    private var engineSchemaInvalidateRequested = false
    @Volatile
    private var diagnosticsEnabled: Boolean? = null
    @JvmField var committing = false
    private var eventFilter: ((InputEvent) -> Boolean)? = null
    private var candidatePageIndex = 0
    private var candidatePageCount = 0
    private val activeEditorBinding get() = activeKey  // .kt's name for the bound editor's lease
    private var lastEditTime = 0L
    private val activeTypingView get() = sessionKey  // .kt's name for the typing view lease
    private var surfaceAttached = false
    @JvmField var closed = false
    private var activeTypingEngineBacking: LibimeEngine? = null
    // hintRequest: a HintRequest? field its piece declares and no piece reads or writes
    internal var committedTypingView: TypingViewSessionLease? = null  // the view whose engine session is settled
    @JvmField var lastCommitText: String? = null
    internal var pendingTypingView: TypingViewSessionLease? = null  // the view whose engine session is being settled
    private var surfaceVisible = false
    private var nineGridRetry: NineGridRetryKey? = null
    // surfaceState: a SurfaceState? field its piece declares and no piece reads or writes
    private var candidateList: CandidateList? = null
    private var lastHintTime = 0L
    // delayedCandidateSelection: a DelayedCandidateSelection? field its piece declares and no piece reads or writes
    private var lastHintText: String? = null
    private var editorContext: CommitBoundaryContext? = null  // the boundary context every typing event carries
    @Volatile
    // engineContext: .kt's name for contextSeed (the shared editor context seed)
    // extensionStateProvider: an ExtensionStateProvider? field its piece declares and no piece reads or writes
    private var pendingCursorOffset: Int? = null
    private var awaitingCommitAck = false

    // currentState: .kt's name for content
    internal val cacheStore = Mutex()
    private val touchTracker = TouchTracker(0)
    private val pendingEngineCommands = ArrayDeque<Any>()
    // lockState: .kt's name for shiftState
    // candidateLayout: a CandidateLayout field its piece declares and no piece reads or writes
    private var committedKeyHints = KeyHintSet(emptySet<String>().toList(), InputMethod.Pinyin)
    private var currentKeyHints = KeyHintSet(emptySet<String>().toList(), InputMethod.Pinyin)
    @JvmField val compositionTracker = CandidateStore()
    private val hintedCandidates get() = compositionTracker  // .kt's name for the store
    private var currentCandidates: List<TypingCandidate> = emptyList()
    // This list starts out as the same empty list instance as currentCandidates.
    private var cachedCandidateList: List<TypingCandidate> = currentCandidates
    private var cachedHintList: List<Any> = emptyList()

    /**
     * Commits the current composition followed by [suffix]. Returns true when the
     * host confirmed the commit.
     */
    private fun commitWithSuffix(
        suffix: String,
        text: String? = null,
        matchType: MatchType? = null,
        attempt: Int = 0,
    ): Boolean {
        if (closed) return false
        // The event handler can veto the commit before any binding or state is checked.
        if (!onEvent(InputEvent.Irreversible)) return false
        val binding = activeEditorBinding ?: return false
        val session = activeTypingView ?: return false
        val composing = content as? ComposingState ?: return false
        if (composing.phase != CommitScheme.Composition) return false
        val composingText = composing.rawInput
        if (composingText.isEmpty()) return false

        val candidateText = text ?: composing.currentCandidate()?.candidateText
        // Outside Pinyin, a missing candidate or one with digits falls back to a plain commit.
        if (composing.inputCode != InputMethod.Pinyin) {
            // Digits in the candidate also force the plain commit. A retry (attempt > 0) returns
            // false instead of falling back a second time.
            if (candidateText == null || candidateText.any { it in DIGIT_RANGE }) {
                if (attempt > 0) {
                    return false
                }
                commitComposition(true)
                return true
            }
        }

        val candidate = composing.currentCandidate()
        val committed = text ?: candidate?.candidateText ?: composingText
        // A Chinese commit with a candidate is always ChineseCandidate. Otherwise it is
        // EnglishExact when either the passed matchType or the candidate's is Exact. It is
        // EnglishCompletion when a candidate exists and RawFallback when none does.
        val kind = if (composing.language == ImeLanguage.Chinese && candidate != null) {
            CommitKind.ChineseCandidate
        } else if (matchType != MatchType.Exact && candidate?.matchKind != MatchType.Exact) {
            if (candidate != null) CommitKind.EnglishCompletion else CommitKind.RawFallback
        } else {
            CommitKind.EnglishExact
        }

        // Outstanding suggestion work is cancelled and the pending request dropped before the
        // commit is submitted.
        asyncJob?.cancel()
        pendingRequest = null
        touchTracker.reset()
        // For example, committed "你好" with suffix "。" gives payload "你好。". The undo record keeps
        // both strings, so the suffix can be told apart from the committed text.
        val payload = committed + suffix
        val requestSeq = nextRequestSeq()
        val candidateId = candidate?.candidateId
        val preferred = matchesPreferredChar(payload)
        // The delivery the host is asked to post (the payload, its origin, the committed text as the
        // confirmed context, a boundary space on a CJK/Latin mismatch).
        val undo = TypingDeliveryAction(
            requestSeq,
            payload,
            kind,
            committed,
            candidateId,
            null,
            null,
            preferred,
            null as Char?,
            0,
        )
        val cursorOffset = pendingCursorOffset
        val status = commitChecker.submitStart(binding, session, undo).disposition
        // Only Confirmed resets the state and moves the cursor. AttemptedUnverified becomes
        // HostResultUnverified, and any other status becomes HostRejected.
        content = if (status == DeliveryStatus.Confirmed) {
            resetState(false)
            updateCursorOffset(undo, cursorOffset)
            LoadingState(session, composing.language, composing.policy, composing.requestSequence, committed, null)  // .kt's CommittedState
        } else {
            val failure = if (status == DeliveryStatus.AttemptedUnverified) {
                DeliveryFailure.HostResultUnverified
            } else {
                DeliveryFailure.HostRejected
            }
            DeliveryFailedState(session, failure)
        }
        rebuildState()
        return status == DeliveryStatus.Confirmed
    }

    private fun applyEngineResult(result: TypingSuggestionResult): Boolean {
        val request = pendingRequest
        // Only the matching result clears pendingRequest, so a stale result never drops a newer
        // pending request.
        if (request != null && request.requestSequence == result.requestSequence) {
            pendingRequest = null
        }
        val applied = dispatchEvent(EngineResultEvent(result))
        val attempt = result.page
        // Candidates are published only for first attempts of Chinese composition, and only to
        // listeners whose request identity equals this result's.
        if (attempt == 0 && result.language == ImeLanguage.Chinese && result.phase == CommitScheme.Composition) {
            val identity = result.identity()
            publishCandidates(result.session, result.requestSequence, applied, result.candidates) { other: RequestIdentity ->
                other == identity
            }
        }

        val composing = content as? ComposingState
        val requestSeq = result.requestSequence
        if (attempt == 0 && applied && composing != null) {
            val session = composing.session
            if (session == result.session && composing.requestSequence == requestSeq) {
                val inputMethod = composing.inputCode
                if (inputMethod == InputMethod.NineGrid) {
                    val text = composing.rawInput
                    // An empty NineGrid result is retried once per request without the last hint segment.
                    if (text == result.rawInput && result.candidates.isEmpty() &&
                        handleNineGridWord(text, inputMethod) &&
                        nineGridRetry != NineGridRetryKey(session, requestSeq)
                    ) {
                        val lastCandidate = candidates.last()
                        candidates = candidates.dropLast(1)
                        lastCommitText = null
                        if (onInputChanged(session, text, inputMethod, null)) {
                            val retrySeq = (content as? ComposingState)?.requestSequence
                            if (retrySeq != null) {
                                nineGridRetry = NineGridRetryKey(session, retrySeq)
                            }
                        } else {
                            candidates = candidates + lastCandidate
                        }
                    }
                }
            }
        }
        // Pending state is cleared only for applied first attempts, so retries and rejected
        // results leave it in place.
        if (applied && attempt == 0) {
            clearPending(requestSeq)
        }
        return applied
    }

    /**
     * Makes an applied result's candidates the session's current ones when the suggestion it
     * answers is still the one pending ([matches] tells its identity apart).
     */
    internal fun publishCandidates(
        session: TypingViewSessionLease,
        requestSeq: Long,
        applied: Boolean,
        candidates: List<*>,
        matches: (RequestIdentity) -> Boolean,
    ) {
        val pending = pendingSuggestion ?: return
        if (!applied || pending.session != session || pending.requestSequence != requestSeq || !matches(pending.identity())) return
        if (candidates.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        currentCandidates = candidates as List<TypingCandidate>
        cachedCandidateList = currentCandidates
    }

    /**
     * publishCandidates for the result coroutines: [variantOf] gives the query variant of the request
     * the result answers, which must be the pending suggestion's.
     */
    internal fun updateFilters(session: TypingViewSessionLease, requestSeq: Long, applied: Boolean, candidates: List<*>, variantOf: (Int) -> Any?) =
        publishCandidates(session, requestSeq, applied, candidates) { pendingSuggestion?.resolveQueryVariant() == variantOf(0) }

    /**
     * Starts the adaptive refresh's lookup (CacheUpdateStep) for [composing]: [request] runs on [engine]
     * and its result comes back through refreshResultCoroutine under [token], its expansion capped at
     * [maxLength] raw characters when known.
     */
    fun startAsyncLookup(composing: ComposingState, request: TypingSuggestionRequest, engine: EngineHandle, token: Long, maxLength: Int?) {
        asyncJob?.cancel()
        asyncJob = scope.launch { refreshResultCoroutine(this@InputSession, token, request, engine, maxLength) }
    }

    /** The engine a query runs on, attached under cacheStore just before it runs (listener first, then suggest). */
    internal var listener: EngineCallbacks? = null

    internal fun attachListener(engine: EngineHandle) {
        listener = engine
    }

    /** The lock engine calls take (the engine lambdas' name for cacheStore). */
    internal val mutex get() = cacheStore

    /** A request as it goes to the engine (the engine lambdas' name for prepareRequest). */
    internal fun TypingSuggestionRequest.applyTextChange(): TypingSuggestionRequest = prepareRequest(this)

    suspend fun awaitExtensionWarmup(request: TypingSuggestionRequest) {
        if (request.suggestionCapability != EngineMode.FullLocal) {
            return
        }
        // Both extension loads must finish before a full-local request runs. The check after
        // joining stops a request that was cancelled while waiting.
        inputScope?.pendingTask?.join()
        dispatchScope?.pendingTask?.join()
        coroutineContext.ensureActive()
    }

    private fun pushKeyHints(sink: CandidateKeySink) {
        val hints = currentKeyHints
        val last = lastPushedKeyHints
        // The sink is compared by identity and the hints by equality, so the same hints are not
        // pushed twice to one sink, while a different sink instance always receives them even when
        // the hints are equal.
        if (last == null || last.first !== sink || last.second != hints) {
            sink.updateKeys(hints)
            lastPushedKeyHints = Pair(sink, hints)
        }
    }

    internal fun prepareRequest(request: TypingSuggestionRequest): TypingSuggestionRequest {
        var prepared = request
        val hints = prepared.touchEvidence  // the taps the store held for the input (.kt: hintedCandidates)
        // Hints attached to the request are dropped when the store no longer holds the same
        // candidates for that session and text.
        if (hints != null && hintedCandidates.candidatesFor(prepared.session, prepared.rawInput) != hints) {
            prepared = prepared.copy(touchEvidence = null)
        }
        val context = contextSeed
        // The shared engine context fills in only when the request carries none, and only for
        // Chinese composition on the full local engine.
        if (context != null && prepared.editorContextSeed == null &&
            prepared.phase == CommitScheme.Composition &&
            prepared.language == ImeLanguage.Chinese &&
            prepared.suggestionCapability == EngineMode.FullLocal
        ) {
            prepared = prepared.copy(editorContextSeed = context)
        }
        // A null setting counts as disabled, just as false does.
        if (diagnosticsEnabled == true) {
            val hintCount = prepared.touchEvidence?.size ?: 0
            val hinted = if (prepared.touchEvidence != null) 1 else 0
            require(hintCount >= 0 && hinted >= 0 && hinted < 2)
            synchronized(TraceLog.INSTANCE) {}
        }
        return prepared
    }

    private fun checkResultIdentity(request: TypingSuggestionRequest, result: TypingSuggestionResult) {
        // Any mismatched field throws IllegalArgumentException with the message below.
        require(
            result.session == request.session &&
                result.requestSequence == request.requestSequence &&
                result.language == request.language &&
                result.phase == request.phase &&
                result.rawInput == request.rawInput &&
                result.page == request.page &&
                result.identity() == request.identity()
        ) { "typing engine result identity does not match its request" }
    }

    private fun dispatchEvent(event: ImeEvent): Boolean {
        val state = content
        // Captured before reducing, because the reducer replaces content and the NineGrid
        // text of the old state is still needed by the effect handlers.
        val nineGridText = (state as? ComposingState)
            ?.takeIf { it.inputCode == InputMethod.NineGrid }
            ?.rawInput
        val transition = reduceImeState(state, event)
        val isReset = event is ResetEvent
        // A rejected transition leaves content untouched and skips the rebuild.
        if (transition.rejection != null) {
            return false
        }
        val newState = transition.state
        content = newState
        val effects = transition.effects
        // The flag is true only while rebuildState runs for this transition and is cleared before
        // effects are handled.
        resettingEditorContext = effects.any { it is ResetEditorContextSeed }
        rebuildState()
        resettingEditorContext = false
        for (effect in effects) {
            val handled = handleEngineResult(effect, nineGridText)
            // A candidate pick with a selection fails when its commit-seed effect was not handled,
            // the state moved on during handling, the session changed, or a delivery failure is
            // recorded. Returning here skips any remaining effects.
            if (event is CandidatePickEvent && event.candidateId != null && effect is CommitEditorContextSeed &&
                (!handled || content !== newState || activeTypingView != event.session || lastDeliveryFailure != null)
            ) {
                return false
            }
        }
        return true
    }

    // ---- the resets every piece calls and none of them wrote; their bodies follow their callers

    /**
     * Drops the suggestion work still waiting: with [requestSeq] only the pending suggestion of that
     * request (its result was applied), without it the pending request and its job too.
     */
    @JvmOverloads
    fun clearPending(requestSeq: Long? = null) {
        if (requestSeq == null || pendingSuggestion?.requestSequence == requestSeq) {
            pendingSuggestion = null
        }
        if (requestSeq == null) {
            asyncJob?.cancel()
            asyncJob = null
            pendingRequest = null
        }
    }

    /**
     * The adaptive refresh of [requestSeq] is over (RefreshResultCoroutine): an applied result's pending
     * suggestion goes, and the commit held behind the refresh runs either way.
     */
    fun clearPending(requestSeq: Long, applied: Boolean) {
        if (applied) clearPending(requestSeq)
        flushCommit()
    }

    /** Forgets the syllable-rail hints built for the last input (getCandidates' cache), so the next build starts afresh. */
    fun clearHintCandidates() {
        lastCommitText = null
        cachedCandidates = null
    }

    /** The candidate explorer's facets go back to their defaults: the frequency order from the first page. */
    fun resetFacets() {
        stateFlow.value = stateFlow.value.copy(candidateWindowStartPage = 0, candidateExplorerFilter = CandidateSortOrder.Frequency)
    }

    /** Stops waiting for the host's answer to a commit: the flag and its timeout go together. */
    fun clearPendingFlag() {
        pendingCommitTimeoutJob?.cancel()
        pendingCommitTimeoutJob = null
        awaitingCommitAck = false
        awaitingCommit = false
    }

    /** Cancels the syllable-hint query in flight and forgets its pending facet and result. */
    fun cancelComposition() {
        hintJob?.cancel()
        hintJob = null
        activeRequest = null
    }

    /**
     * Forgets the nine-grid hint segments and what was built from them (the cached hint rail, the
     * pending hint text); with [publish] the keyboard state drops the pending syllable query too.
     */
    @JvmOverloads
    fun resetState(publish: Boolean = true) {
        candidates = emptyList()
        pendingHintText = null
        lastCommitText = null
        cachedCandidates = null
        if (publish) {
            stateFlow.value = stateFlow.value.copy(pendingSyllableQuery = null)
        }
    }

    /**
     * Discards the deferred commit and the actions queued behind it; the generation moves on, so
     * a drain still running for the old one stops.
     */
    fun reset() {
        composer = null
        pendingActions.clear()
        generation++
    }

    /**
     * Runs the commit held back while an adaptive refresh was pending (the DeferredSpace
     * startPendingCommit made), then the actions queued behind it.
     */
    private fun flushCommit() {
        val pending = composer ?: return
        composer = null
        pending.commit.invoke()
        drainPendingActions(generation)
    }

    /** Whether the bound field takes English only (its typing mode is EnglishExactOnly). */
    private fun isEnglishOnly(): Boolean = activeKey?.policy?.typingMode == TypingMode.EnglishExactOnly

    /**
     * Runs one step the reducer asked for after a transition (dispatchEvent and the undo call it):
     * provisional text goes to the host editor, a suggestion request to the prepared engine (its
     * result comes back through applyEngineResult), a delivery to the host (its receipt goes back to
     * the reducer), and a closed session is let go by the engine. Whether the step was carried out.
     */
    private fun handleEngineResult(effect: Any?, nineGridText: String?): Boolean {
        val key = activeKey ?: return false
        val session = sessionKey ?: return false
        return when (effect) {
            is ApplyProvisional -> commitChecker.submitPost(key, session, effect.mutation).disposition == PostStatus.Confirmed
            is RequestSuggestions -> {
                val engine = activeDisplay ?: return false
                val request = prepareRequest(effect.request)
                asyncJob?.cancel()
                pendingRequest = request
                pendingSuggestion = request  // kept until its applied result is published (clearPending)
                asyncJob = scope.launch {
                    awaitExtensionWarmup(request)
                    val result = withContext(dispatcher) { engine.suggest(request) }
                    checkResultIdentity(request, result)
                    applyEngineResult(result)
                }
                true
            }
            is Deliver -> {
                val receipt = commitChecker.submitStart(key, session, effect.action)
                dispatchEvent(DeliveryReceiptArrived(session, effect.action.actionId, receipt, nextCompositionSeq()))
            }
            is CloseEngine -> {
                activeDisplay?.onSessionClosed(effect.session)
                true
            }
            // KeepProvisional (the text on screen already shows the input), a confirmed selection
            // to observe: nothing goes to the editor.
            else -> true
        }
    }

    // ---- members first written in InputSession.2.kt
    // inputScope: InputSession.2.kt takes it as a constructor argument typed InputScope; declared above from alias as ExtensionStateSupplier?
    // dispatchScope: InputSession.2.kt takes it as a constructor argument typed InputScope; declared above from alias as ExtensionStateSupplier?
    // stateFlow: InputSession.2.kt takes it as a constructor argument typed MutableStateFlow<KeyboardUiState>; declared above from InputSession.kt as = MutableStateFlow(State())
    private val candidateEngine get() = compositionTracker  // InputSession.2.kt's name for the touch-evidence store it clears
    val pendingActions = ArrayDeque<() -> Boolean>()  // .2 took a SampleQueue; .5's deque of actions that answer whether they applied
    var candidates: List<CandidateItem> = emptyList()
    // pendingRequest: InputSession.2.kt declares it as PendingSyllableFacet?; declared above from InputSession.kt as TypingSuggestionRequest?
    @JvmField var cursorOffset: Int? = null
    // editorContext: InputSession.2.kt declares it as EditorContextSeed?; declared above from InputSession.kt as EditorContext?
    @Volatile
    var pendingSuggestion: TypingSuggestionRequest? = null
    // composer: InputSession.2.kt declares it as LongPressComposer?; declared above from InputSession.kt as TypingDeliveryMailbox?
    var samePressListener: SamePressListener? = null
    // shiftLockTime: .2's name for shiftLockTime (the last shift tap)
    // inputMode: .2's name for shiftState
    @JvmField var candidateCache: TypingSpellingConfig? = null
    // spellingConfig: .2's name for fallbackLexicon (the spelling config the settings store)
    @JvmField var activeSession: DateGroup? = null
    // pendingAction: a PendingSelectedCandidate? field its piece declares and only ever clears
    var autoCommit: Boolean = false  // .2 typed it PendingAutoCommit?; .4 holds the flag
    @JvmField var sessionKey: TypingViewSessionLease? = null
    @JvmField var activeKey: EditorBindingLease? = null
    @JvmField var activeRange: SelectionFailure? = null  // .2 typed it JobController?; .3, .4 and .5 hold the failure cleanupRange records
    var awaitingCommit = false
    @JvmField var content: ImeState = KeyboardState  // the reducer's state (.kt's currentState, .8's state)

    // Commits an opening bracket or quote together with its closing partner and
    // moves the cursor back between them.
    fun closingPunctuation(text: String): Boolean {
        val closingPairs = mapOf(
            "(" to ")",
            "[" to "]",
            "{" to "}",
            "（" to "）",
            "【" to "】",
            "「" to "」",
            "『" to "』",
            "《" to "》",
            "〈" to "〉",
            "‘" to "’",
            "“" to "”",
            "\"" to "\"",
            "'" to "'",
            "\u00AB" to "\u00BB",
            "\uFF08" to "\uFF09",
            "\u3010" to "\u3011",
            "\u300A" to "\u300B",
            "\u3008" to "\u3009",
            "\u3014" to "\u3015",
            "\u3016" to "\u3017",
            "\uFF5B" to "\uFF5D",
            "\uFF3B" to "\uFF3D",
        )
        // Text without a closing partner gets an empty suffix, so it is committed alone with no
        // cursor move; "(" commits "()" and moves back 1, leaving the cursor between them.
        val closing = closingPairs[text].orEmpty()
        return commitText(closing.length, text + closing, true)  // the callers' commitDefaults(text, isSymbol, moveCursorBack)
    }

    fun resolvePendingSwitch() {
        val pending = composer ?: return
        val state = content as? ComposingState
        // Any mismatch between the stored composer and the current lease, session, raw input,
        // input code or English composition means the pending switch is stale, so it is discarded.
        if (activeKey != pending.editor ||
            sessionKey != pending.session ||
            state?.session != pending.session ||
            state.rawInput != pending.raw ||
            state.inputCode != pending.inputCode ||
            state.language != UiLanguage.English
        ) {
            reset()
            return
        }
        // Cleared before committing so the pending entry is consumed once, whether the commit
        // below succeeds or fails.
        composer = null
        // The commit can change generation; the saved value is put back afterwards so this switch
        // does not count as a new generation.
        val savedGeneration = generation
        if (!commitWithSuffix(pending.fallbackSuffix, state.rawInput)) {
            samePressListener?.onSamePress()
            reset()
            return
        }
        generation = savedGeneration
    }

    fun commitSegment(count: Int, text: String, toFullWidth: Boolean): Boolean {
        val span = getActiveSession() ?: return false
        val fullWidth = if (toFullWidth) localizePunctuation(UiLanguage.Chinese, text) else text
        // An empty span has no host text to replace, so the text goes through the literal-commit
        // request instead of the host commit.
        if (span.span.isEmpty()) {
            return handleInput(CommitLiteral(nextRequestSeq(), fullWidth, count, 0)).isConfirmed()
        }
        return tryHostCommit(count, fullWidth, shiftState == LockState.Locked)
    }

    fun ensureInputCode(layout: InputMethod) {
        // Built once per composition and kept until clearComposition(false); the fuzzy pairs are
        // copied into a new set so edits here leave fallbackLexicon untouched.
        if (candidateCache == null) {
            val config = TypingSpellingConfig(fallbackLexicon.enabledFuzzyPairs.toMutableSet(), layout)
            candidateCache = config
            dispatchState(config)
        }
    }

    fun clearComposition(keepSpellingConfig: Boolean) {
        cursorOffset = null
        awaitingCommit = false
        editorContext = null
        pendingSuggestion = null
        if (!keepSpellingConfig) {
            candidateCache = null
        }
        resetState()
        clearPendingFlag()
        closed = false
        autoCommit = false
        // .2 also cleared a composing hint and a commit-pending mark here, which KeyboardUiState does not have
    }

    fun commitSpace(): Boolean {
        // A non-null result means the call was handled by the queue, and that result is returned
        // as is.
        enqueueIfEnabled { commitSpace() }?.let { return it }
        val composing = content as? ComposingState ?: return commitSpaceNow()
        if (!shouldAdaptiveRefresh(composing)) {
            return commitSpaceNow()
        }
        return startPendingCommit(composing, " ", ::commitSpaceNow)
    }

    fun onSyllableFailed(reason: String) {
        Log.w("VimeTypingFallback", "syllable facet operation failed reason=$reason")
        val pending = activeRequest  // .2's pendingRequest: the pending syllable facet
        if (pending?.hintRecovery != null) {
            val state = pending.hintRecovery
            // Recovery precedence: saved previousHints win; otherwise restoreOnFailure re-appends
            // the segment; otherwise the segment is dropped only if it is the last candidate.
            val updated = (state.previousHints as List<NineGridHintSegment>?) ?: if (state.restoreOnFailure) {
                candidates + state.segment
            } else if (candidates.lastOrNull() == state.segment) {
                candidates.dropLast(1)
            } else {
                candidates
            }
            candidates = updated
            lastCommitText = null
        }
        activeRequest = null
        asyncJob = null
        // The failure is announced on the facet line (KeyboardUiState's fallbackReason is a SelectionFailure).
        stateFlow.value = stateFlow.value.copy(
            syllableFacetAnnouncement = when (pending?.kind) {
                PendingFacetKind.AdaptiveRefresh -> "候选刷新未完成"
                PendingFacetKind.NineGridHint -> "音节提示未应用，候选保持不变"
                else -> "拼写筛选未应用，候选保持不变"
            },
        )
        // Both hint and refresh failures rebuild the UI state; only AdaptiveRefresh then flushes
        // the held commit, after the rebuild.
        if (pending?.kind == PendingFacetKind.NineGridHint || pending?.kind == PendingFacetKind.AdaptiveRefresh) {
            rebuildState()
        }
        if (pending?.kind == PendingFacetKind.AdaptiveRefresh) {
            flushCommit()
        }
    }

    fun tryCommitInput(): Boolean {
        enqueueIfEnabled { tryCommitInput() }?.let { return it }
        val setKey = sessionKey ?: return false
        val canEdit = isComposable()
        // Without composable input, a sensitive-only editor refuses the language switch.
        if (!canEdit && isSensitiveDirectOnly()) {
            return false
        }
        // A closed session still holding raw input refuses the switch.
        if (closed && content.let { it is ComposingState && it.rawInput.isNotEmpty() }) {
            return false
        }
        // Nine-grid text is committed before switching, and only when onResult accepts the change.
        if (currentLayout() == InputMethod.NineGrid && getComposingText().isNotEmpty()) {
            if (onResult(InputEventKind.ChangeInput)) {
                commitComposition(true)
            }
        }
        clearPending()
        candidateEngine.clear()
        val target = if (getLanguage() == UiLanguage.Chinese) {
            UiLanguage.English
        } else {
            UiLanguage.Chinese
        }
        val span = getActiveSession()
        if (span != null) {
            if (span.blockedReason != null) {
                return false
            }
            // Text in the span must reach the host before switching; a failed host commit aborts
            // the switch.
            if (span.span.isNotEmpty() && !tryHostCommit(0, "", false)) {
                return false
            }
            activeSession = DefaultDateGroup
        }
        val success = when {
            !canEdit -> {
                stateFlow.value = stateFlow.value.copy(language = target)
                true
            }

            // With a local job controller the switch is applied here rather than requested; an
            // English-exact-only policy forbids switching to Chinese.
            activeRange != null -> {
                if (target == UiLanguage.Chinese &&
                    activeKey?.policy?.typingMode == TypingMode.EnglishExactOnly
                ) {
                    false
                } else {
                    val composing = content as? ComposingState
                    if (composing != null &&
                        composing.rawInput.isNotEmpty() &&
                        !commitWithSuffix(
                            "",
                            if (composing.language == UiLanguage.English) {
                                composing.rawInput
                            } else {
                                null
                            },
                        )
                    ) {
                        false
                    } else {
                        val key = requireNotNull(activeKey)
                        content = ReadyState(
                            setKey,
                            target,
                            key.policy,
                            nextCompositionSeq(),
                            getRawText(),
                            null,
                        )
                        true
                    }
                }
            }

            else -> {
                val requestId = nextRequestSeq()
                dispatchEvent(
                    SwitchLanguage(
                        setKey,
                        target,
                        requestId,
                        editorContext,
                    ),
                )
            }
        }
        if (!success) {
            return false
        }
        // Entering Chinese always drops the lock, the last event time and the active session.
        if (target == UiLanguage.Chinese) {
            shiftState = LockState.Off
            shiftLockTime = null
            activeSession = DefaultDateGroup
        }
        rebuildState()
        return true
    }

    fun currentLayout(): InputMethod {
        // An active composition with raw input keeps its own input code regardless of the current
        // settings.
        val composing = (content as? ComposingState)
            ?.takeIf { it.phase == CompositionMode.Composition && it.rawInput.isNotEmpty() }
            ?.inputCode
        if (composing != null) {
            return composing
        }
        return if (getLanguage() == UiLanguage.Chinese && fallbackLexicon.inputCode == InputMethod.NineGrid &&
            getActiveSession() == null && isComposable() &&
            activeRange == null &&  // .2: no local job controller
            content !is FailedState &&
            getActiveSession()?.blockedReason == null
        ) {
            InputMethod.NineGrid
        } else {
            InputMethod.Pinyin
        }
    }


    // ---- members first written in InputSession.3.kt
    val canPerform get() = onResult  // InputSession.3.kt's name for the constructor's onResult
    // stateFlow: InputSession.3.kt takes it as a constructor argument typed MutableStateFlow<State>; declared above from InputSession.kt as = MutableStateFlow(State())
    // compositionTracker: a constructor argument of InputSession.3.kt (typed CompositionTracker there), the
    // touch-evidence store the Java callers read under this name (.kt's hintedCandidates)
    var lastInputTime: Long = 0L
    var callback: (() -> Unit)? = null  // .5's DeferredAction: run when a queued action fails (.3's InputCallback, the queue's gate, is composer)
    var active: Boolean = false
    @JvmField var eventSink: ExtensionStateSupplier? = null  // set by FullKeyboardDogfoodExtensionImpl
    // eventBus: a FineAccuracyEventBus? field its piece declares and no piece reads or writes
    var sessionStartTime: Long = 0L
    // activeRange: InputSession.3.kt declares it as SelectionFailure?; declared above from InputSession.2.kt as JobController?
    @JvmField var shiftLockTime: Long? = null
    @JvmField var dictionary: PinyinSpellingEngine? = null
    @JvmField var autoCorrect: Boolean = false

    // User override of the auto-correct setting; null falls back to autoCorrect.
    @Volatile
    var cachedFlag: Boolean? = null
    var viewHandle: D0.q_2? = null
    var editorPolicy: EditorPolicySnapshot? = null
    var visible: Boolean = false
    @JvmField var cachedResult: AppliedVariantFacet? = null  // the applied variant facet (.3 named it Segment): its sequence, display input, leading raw consumed
    @JvmField var lastText: String? = null
    var viewSession: ViewSession? = null
    // pendingActions: InputSession.3.kt declares it as = ArrayDeque<() -> Unit>(); declared above from InputSession.2.kt as SampleQueue
    @JvmField var shiftState: LockState = LockState.Off  // the shift key's state (also .2's inputMode, .kt's lockState, .8's keyTransform)
    // inputTarget: .3's name for activeSession, its DirectInput the DefaultDateGroup (no Latin span)
    // The settings' spelling config; until the settings' first one, theirs by default: no fuzzy pair, Pinyin.
    @JvmField var fallbackLexicon: TypingSpellingConfig = TypingSpellingConfig(emptySet<Any>(), InputMethod.Pinyin)
    // candidates: InputSession.3.kt declares it as List<NineGridHintSegment>; declared above from InputSession.2.kt as List<CandidateItem>
    @JvmField var cachedCandidates: Any? = null
    @JvmField var cachedCandidatesForKey: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun getCandidates(input: String): List<Candidate2> {
        val composing = content as? ComposingState
        if (composing != null && composing.inputCode == InputMethod.NineGrid) {
            // When no nine-grid word is handled but hint segments already exist, the list stays
            // empty rather than offering syllable hints over them.
            if (!handleNineGridWord(input, composing.inputCode) && candidates.isNotEmpty()) {
                return emptyList()
            }
            // The cache key covers the raw digits and every hint segment, so changing any
            // segment's start, end or digits recomputes. lastCommitText serves as this key here.
            val key = input + "|" + candidates.joinToString(",") { "${it.digitStart}:${it.digitEnd}:${it.letters}" }
            if (key == lastCommitText) {
                return cachedCandidates as List<Candidate2>
            }
            val engine = dictionary ?: return emptyList()

            val hinted = HintSpelling.applyHints(input, candidates)
            val baseHints = hinted.segmentDigits
            val pos = hinted.cursor

            val syllables = PinyinSpellingEngine.findCandidates(engine, baseHints) as List<NineGridHint>
            val hints = syllables.map { segment ->
                val hintInfo = NineGridHintSegment(
                    pos,
                    pos + segment.consumedDigits,
                    segment.letters,
                    input.length
                )
                // Each candidate appends its own segment to the already parsed hints, so the
                // earlier segments stay in its hint text.
                val quoteHints = (hinted.baseHints as List<NineGridHintSegment>) + hintInfo
                Candidate2(
                    segment.letters,
                    HintSpelling.renderHints(input, quoteHints),
                    RailKind.SyllableHint,
                    pos + segment.consumedDigits,
                    hinted.selectedLetters == segment.letters
                )
            }

            lastCommitText = key
            cachedCandidates = hints
            return hints
        }

        // A segmentation result only applies to the composition it was requested for.
        val segment = cachedResult?.takeIf { composing != null && it.requestSequence == composing.requestSequence }
        val segmentedInput = if (segment != null) {
            segment.displayQueryInput
        } else {
            // .3's segmentedInput is the composition's queryInput.
            composing?.takeIf { it.rawInput == input }?.queryInput?.takeIf { it != input }
        }
        val corrections = candidateCache ?: fallbackLexicon
        val enabledTypos = corrections.enabledFuzzyPairs
        // The cache key covers the input, the segmented form and the enabled fuzzy codes. Toggling
        // one fuzzy pair invalidates the cached list.
        val key = "$input|${segmentedInput.orEmpty()}|${p3.n_2.c1(enabledTypos.map { (it as FuzzyPair).key }).joinToString(",")}"
        if (key == lastText) {
            return cachedCandidatesForKey as List<Candidate2>
        }
        val engine = dictionary ?: return emptyList()

        val explicitPrefix = segmentedInput?.let { L3.q_2.l1(it, '\'') }
        // A fresh segmentation result limits the explicit prefix to its end offset. Otherwise the
        // prefix length is used, capped at the input length.
        val explicitPrefixSegmentLength = when {
            explicitPrefix == null -> 0
            segment != null -> minOf(input.length, segment.leadingRawConsumed)
            else -> minOf(explicitPrefix.length, input.length)
        }
        // The prefix is split off only when it is non-empty and shorter than the input. With a
        // length of 2 and input length 5, the first 2 chars are kept as typed and only the last 3
        // are autocorrected.
        val appendedInput = input.take(explicitPrefixSegmentLength)
            .takeIf { explicitPrefix != null && it.isNotEmpty() && explicitPrefixSegmentLength < input.length }
        val autocorrectInput = appendedInput?.let { input.substring(it.length) } ?: input
        val explicitSegmentPrefix = explicitPrefix?.takeIf { appendedInput != null }?.plus("'").orEmpty()

        val results: List<ScoredEdge> = if (autocorrectInput.isNotEmpty()) {
            val lowerInput = autocorrectInput.lowercase()
            // Input that doesn't match the segment pattern gets no edges.
            if (!PinyinSpellingEngine.SEGMENT_PATTERN.matches(lowerInput)) {
                emptyList()
            } else {
                // Insertion order is kept, so the longest full-prefix syllables are added before
                // the correction edges.
                val edges = linkedMapOf<String, ScoredEdge>()
                val syllables = engine.syllables as Set<String>

                syllables.asSequence()
                    .filter { lowerInput.startsWith(it) }
                    .sortedWith(compareByDescending<String> { it.length })
                    .forEach { syllable ->
                        PinyinSpellingEngine.putEdgeDefault(edges, 8, syllable, syllable, InterpretationKind.FullPrefix)
                    }

                val initialLetter = lowerInput.first()
                // The bare first letter is offered as an abbreviation only if some syllable starts
                // with it.
                if (syllables.any { it.first() == initialLetter }) {
                    PinyinSpellingEngine.putEdgeDefault(edges, 8, initialLetter.toString(), initialLetter.toString(), InterpretationKind.Abbreviation)
                }

                // Input starting with 'i' or 'u' also gets the syllables "yi", "wu" and "yu", when
                // the engine has them.
                when (initialLetter) {
                    'i' -> {
                        if (syllables.contains("yi")) {
                            PinyinSpellingEngine.putEdge(edges, 8, "yi", "yi", InterpretationKind.VowelOnset, 1)
                        }
                    }

                    'u' -> {
                        if (syllables.contains("wu")) {
                            PinyinSpellingEngine.putEdge(edges, 8, "wu", "wu", InterpretationKind.VowelOnset, 1)
                        }
                        if (syllables.contains("yu")) {
                            PinyinSpellingEngine.putEdge(edges, 8, "yu", "yu", InterpretationKind.VowelOnset, 1)
                        }
                    }
                }

                val rest = lowerInput.substring(1)
                // If the first letter is swapped for a layout neighbour and no syllable prefixes
                // the result, the bare neighbour letter is offered.
                for (neighbor in LetterLayoutTable.neighbours(initialLetter)) {
                    if (syllables.any { it.first() == neighbor }) {
                        val corrected = neighbor + rest
                        val fix = syllables.asSequence()
                            .filter { corrected.startsWith(it) }
                            .maxByOrNull { it.length }
                            ?: neighbor.toString()
                        PinyinSpellingEngine.putEdgeDefault(edges, 8, fix, fix, InterpretationKind.NeighborCorrection)
                    }
                }

                // Only swaps starting in the first four positions are tried. For a 3-letter input
                // that is starts 0 and 1, because the bound is length minus 1. Equal adjacent
                // letters are skipped, since swapping them changes nothing.
                for (start in 0 until minOf(lowerInput.length - 1, 4)) {
                    if (lowerInput[start] == lowerInput[start + 1]) continue
                    val swapped = StringBuilder(lowerInput).apply {
                        setCharAt(start, lowerInput[start + 1])
                        setCharAt(start + 1, lowerInput[start])
                    }.toString()
                    val replacement = syllables.asSequence()
                        .filter { swapped.startsWith(it) }
                        .maxByOrNull { it.length }
                    // The syllable must reach past the swapped pair, otherwise the swap had no
                    // effect on the match.
                    if (replacement != null && replacement.length > start + 1) {
                        PinyinSpellingEngine.putEdge(edges, 8, replacement, replacement, InterpretationKind.Transposition, replacement.length)
                    }
                }

                for ((code, pairs) in PinyinSpellingEngine.correctionMap as Map<FuzzyPair, List<Pair<String, String>>>) {
                    // A fuzzy pair applies only when the user has enabled its code.
                    if (code in enabledTypos) {
                        for ((from, to) in pairs) {
                            if (lowerInput.startsWith(from)) {
                                val variant = to + L3.q_2.S0(from, lowerInput)
                                val replacement = syllables.asSequence()
                                    .filter { variant.startsWith(it) }
                                    .maxByOrNull { it.length }
                                if (replacement != null) {
                                    val remainder = replacement.length - to.length
                                    PinyinSpellingEngine.putEdge(edges, 8, replacement, replacement, InterpretationKind.Fuzzy, from.length + remainder)
                                }
                            }
                        }
                    }
                }

                p3.n_2.i1(edges.values) as List<ScoredEdge>
            }
        } else {
            emptyList()
        }

        val result = results
            .map { edge ->
                val consumed = edge.consumedSourceLength.coerceAtMost(autocorrectInput.length)
                val remainingInput = autocorrectInput.substring(consumed)
                // The unconsumed tail follows after an apostrophe.
                val hint = if (remainingInput.isEmpty()) edge.replacement else "${edge.replacement}'$remainingInput"
                val symbol = explicitSegmentPrefix + hint
                val cleanedSymbol = buildString {
                    for (char in symbol) {
                        if (char != '\'') append(char)
                    }
                }
                Candidate2(
                    edge.label,
                    symbol,
                    if (cleanedSymbol == input) {
                        RailKind.ExplicitSegmentation
                    } else {
                        RailKind.VariantInterpretation
                    },
                    appendedInput?.length ?: consumed,
                    false
                )
            }

        // The first candidate with a given hint wins, so the earlier edge order decides.
        val deduped = result.distinctBy { it.queryInput }
        lastText = key
        cachedCandidatesForKey = deduped
        return deduped
    }

    fun getComposingText(): String {
        val state = content
        return when {
            // Outside the Composition phase there is no composing text, only "".
            state is ComposingState && state.phase == CompositionMode.Composition -> state.rawInput
            else -> ""
        }
    }

    fun getRawText(): String? {
        val state = content
        return when (state) {
            is ComposingState -> state.queryInput
            is LoadingState -> state.contextToken
            is DeliveringState -> state.contextToken
            else -> null
        }
    }

    fun handleShiftTap(startTime: Long, endTime: Long): Boolean {
        // While a deferred commit is pending, the tap is queued or refused instead of being applied here.
        val queued = enqueueIfEnabled { handleShiftTap(startTime, endTime) }
        if (queued != null) {
            return queued
        }
        // Without an editor binding, shift does nothing.
        if (activeKey == null) {
            return false
        }
        clearPending()
        val previous = shiftState
        val resolution = resolveShiftTap(previous, shiftLockTime, startTime, endTime)
        val next = resolution.shiftState
        if (getLanguage() == UiLanguage.Chinese) {
            val draft = getActiveSession()
            // In Chinese, a tap that neither enters nor leaves Locked commits any draft, or else
            // switches to direct input. Shift then goes to Off, and the resolved state is dropped.
            if (draft != null && previous != LockState.Locked && next != LockState.Locked) {
                val currentDraft = getActiveSession()
                if (currentDraft != null && currentDraft.span.length > 0) {
                    // A failed commit leaves the shift state and lock time as they were.
                    if (!tryHostCommit(0, "", false)) {
                        return false
                    }
                } else {
                    activeSession = DefaultDateGroup
                    rebuildState()
                }
                shiftState = LockState.Off
                shiftLockTime = null
                val flow = stateFlow
                flow.value = flow.value.copy(shift = shiftState)
                return true
            }
            // Leaving caps lock commits a pending draft first. If that fails, shift stays Locked.
            if (previous == LockState.Locked && next == LockState.Off) {
                val currentDraft = getActiveSession()
                if (currentDraft != null && currentDraft.span.length > 0 && !tryHostCommit(0, "", false)) {
                    return false
                }
                activeSession = DefaultDateGroup
            } else if (next == LockState.Locked) {
                // Entering lock, or a one-shot shift with no pending text, needs the composition
                // finished first. On failure only the lock time is cleared.
                if (!finishComposition()) {
                    shiftLockTime = null
                    return false
                }
            } else if (next == LockState.Once && previous == LockState.Off && !hasPendingText() && !finishComposition()) {
                shiftLockTime = null
                return false
            }
        }
        shiftState = next
        shiftLockTime = resolution.lastTapMillis
        rebuildState()
        return true
    }

    fun getLanguage(): UiLanguage {
        val state = content
        return when (state) {
            is ComposingState -> state.language
            is LoadingState -> state.language
            is DeliveringState -> state.language
            else -> stateFlow.value.language
        }
    }

    fun shouldAutoCorrect(): Boolean {
        // Every condition must hold. A non-null user override takes precedence over autoCorrect.
        return (cachedFlag ?: autoCorrect) &&
            editorPolicy?.hasLocalSuggestions() == true &&
            getLanguage() == UiLanguage.Chinese &&
            activeSession === DefaultDateGroup &&
            activeRange == null &&
            currentLayout() == InputMethod.Pinyin
    }

    // .3's tracker: release is the store's setActiveSession (the view kept, its taps dropped), cancel
    // its clear, and request the evidence it holds for the text (candidatesFor; null when none is usable).
    fun resetComposition() {
        val key = sessionKey  // .3 passed the binding (activeKey); the store keys its taps by the typing view
        val rawText = getComposingText()
        when {
            // While delivering, the tracker releases the lease if the user forced auto-correct on,
            // and otherwise cancels.
            key != null && content is DeliveringState -> {
                if (cachedFlag == true) compositionTracker.setActiveSession(key) else compositionTracker.clear()
            }

            key != null && rawText.isNotEmpty() -> {
                // If auto-correct is off or the request is refused, the composition falls back to
                // release or cancel and drops its stale touch evidence.
                if (!shouldAutoCorrect() || compositionTracker.candidatesFor(key, rawText) == null) {
                    if (cachedFlag == true) compositionTracker.setActiveSession(key) else compositionTracker.clear()
                    (content as? ComposingState)
                        ?.takeIf { it.touchEvidence != null }
                        ?.let { content = it.copy(touchEvidence = null) }
                }
            }

            else -> {
                compositionTracker.clear()
                // With no binding or no composing text, the user override is also cleared.
                cachedFlag = null
            }
        }
    }

    fun enqueueIfEnabled(block: () -> Boolean): Boolean? {
        // A null result means no deferred commit is pending (.3 named it callback; the drain waits on
        // composer) and the caller should act directly. False means the action was refused.
        if (composer == null) return null
        if (!canPerform(ActionKind.Irreversible)) return false
        return enqueueAction(block)
    }

    fun enqueueAction(block: () -> Boolean): Boolean? {
        if (composer == null) return null
        // The queue holds at most 64 actions. Further actions are refused rather than evicting
        // older ones.
        if (pendingActions.size >= ACTION_QUEUE_LIMIT) return false
        pendingActions.addLast(block)
        return true
    }


    // ---- members first written in InputSession.4.kt
    @JvmField val coroutineScope: CoroutineScope = scope  // InputSession.4.kt's name (typed CoroutineScope there) for the constructor's scope
    // clock: InputSession.4.kt takes it as a constructor argument typed () -> Long; declared above from InputSession.kt as NanoTimeSource
    private val wordLearning get() = wordLearner  // InputSession.4.kt's name (typed LearningStore? there) for the constructor's wordLearner
    private val phraseLearning get() = phraseLearner  // InputSession.4.kt's name (typed LearningStore? there) for the constructor's phraseLearner
    @JvmField val strictMode: Boolean = false  // a constructor argument of InputSession.4.kt
    // stateFlow: InputSession.4.kt takes it as a constructor argument typed MutableStateFlow<KeyboardUiState>; declared above from InputSession.kt as = MutableStateFlow(State())
    // config: a SessionConfig constructor argument of InputSession.4.kt that no piece reads
    @JvmField val history = InputHistory()  // a constructor argument of InputSession.4.kt; the session keeps its own
    @JvmField var compositionJob: Job? = null
    var sessionStartedAt: Long = 0L
    // composer: InputSession.4.kt declares it as DeferredSpace?; declared above from InputSession.kt as TypingDeliveryMailbox?
    var lastInputAt: Long = 0L
    var inputViewShown = false
    var restarting = false
    @JvmField var hintJob: Job? = null
    // hintResult: a HintResult? field its piece declares and only ever clears
    var lastCommitStamp: CompositionStamp? = null  // .4's CommitStamp: the restored composition's sequence and start
    var compositionRevision: Long = 0L
    var lastSelectionAt: Long = 0L
    // activeRange: InputSession.4.kt declares it as SelectionFailure?; declared above from InputSession.2.kt as JobController?
    @JvmField var hasFocus = false
    @JvmField var adjustmentStore: ActionDispatcher? = null
    var retryCount = 0
    var changedCount: Int = 0
    // autoCommit: InputSession.4.kt declares it as = false; declared above from InputSession.2.kt as PendingAutoCommit?
    // engineHandle: .4's name for activeDisplay (the prepared engine)
    @JvmField var activeRequest: PendingSyllableFacet? = null
    @JvmField var committedSession: TypingViewSessionLease? = null
    var pendingHintText: String? = null
    var pendingSession: TypingViewSessionLease? = null
    var keepExpanded = false
    // editState: an EditState? field its piece declares and no piece reads or writes
    var currentCandidate: CandidateSelectionUndo? = null
    @JvmField var hintGeneration = 0L
    @JvmField var pendingCommit: PendingCommit? = null
    var charBeforeCursor: CommitBoundaryContext? = null
    @Volatile
    var contextSeed: EditorContextSeed? = null
    // candidateCache: InputSession.4.kt declares it as CandidateCache?; declared above from InputSession.2.kt as TypingSpellingConfig?
    // candidates: InputSession.4.kt declares it as List<NineGridHintSegment>; declared above from InputSession.2.kt as List<CandidateItem>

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
            activeKey?.takeIf { it.policy.allowsAutoCommit() } ?: return@run null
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
            val currentKey = LetterLayoutTable.find(typedKey) ?: return@run null
            // The neighbour is the adjacent letter in the same row, on the side of the offset.
            // Edge keys have no neighbour on their outer side, so no correction is made there.
            val neighbor = LetterLayoutTable.rows[currentKey.row]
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
                val typedScore = distance - (if (dispatcher.invoke("$prefix$typedKey") as Boolean) 1.0f else 0.0f)
                val neighborScore = 1.0f - distance - (if (dispatcher.invoke("$prefix$neighbor") as Boolean) 1.0f else 0.0f)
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
            synchronized(TraceLog.INSTANCE) {}
            chosen.takeIf { it != typedKey }
                ?.let { LetterKeyTouchEvidence(it.toString(), offset - direction, evidence.normalizedOffsetY, evidence.geometryIdentity, false) }
        }
        val visibleEvidence = corrected ?: feature
        text = corrected?.keyIdentity ?: text

        // A locked shift in Chinese opens an uppercase Latin span, so locked letters bypass Pinyin
        // composition.
        if (getLanguage() == UiLanguage.Chinese && shiftState == LockState.Locked && activeSession !is UpperLatinSpan) {
            activeSession = UpperLatinSpan("", null)
        }
        // Branch order matters. A one-shot shift inside an uppercase span uppercases. Otherwise
        // Chinese lowercases unless locked. Other languages follow the lock state.
        val transformed = when {
            getLanguage() == UiLanguage.Chinese && shiftState == LockState.Once && activeSession is UpperLatinSpan -> text.uppercase(Locale.ROOT)
            getLanguage() == UiLanguage.Chinese && shiftState != LockState.Locked -> text.lowercase(Locale.ROOT)
            shiftState == LockState.Off -> text.lowercase(Locale.ROOT)
            else -> text.uppercase(Locale.ROOT)
        }

        // A one-shot shift is consumed only when the text was accepted. A rejected letter leaves
        // it pending.
        return handleText(transformed, evidence = visibleEvidence).also { accepted ->
            if (accepted && shiftState == LockState.Once) {
                shiftState = LockState.Off
                shiftLockTime = null
                stateFlow.value = stateFlow.value.copy(shift = shiftState)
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
            activeDisplay,
            snapshot.rawInput,
            snapshot.inputCode,
            logic,
            committedText
        )
        return true
    }

    // ===========================================================
    // Text input entry point
    // ===========================================================

    @JvmOverloads
    fun handleText(text: String, aggregate: Boolean = false, multi: Boolean = false, evidence: LetterKeyTouchEvidence? = null, total: Int = text.length): Boolean {
        val handle = sessionKey ?: return false
        if (text.isEmpty()) return false

        val inputMethod = currentLayout()
        // Aggregated input is accepted only on the nine-grid layout and only when typable.
        if (aggregate && inputMethod != InputMethod.NineGrid) return false
        if (aggregate && !isTypableChar(text, aggregate, inputMethod)) return false

        // Digit keys on the nine-grid layout go straight out.
        if (multi && inputMethod == InputMethod.NineGrid && text.length == 1 && text[0] in DIGIT_RANGE) {
            return onDigitKey(text[0])
        }

        onResult(InputEventKind.TypeText)

        // This call is replayed with the same arguments once the deferred commit resolves.
        val logicAnswer = enqueueAction { handleText(text, aggregate, multi, evidence, total) }
        if (logicAnswer != null) return logicAnswer

        if (multi) {
            return commitText(total, text, false)
        }

        val segment = getActiveSession()
        if (segment != null) {
            // A segment with a tail rejects all typed text.
            if (segment.blockedReason != null) return false
            // A single letter or apostrophe extends the segment. Any other text commits it.
            return if (text.length == 1 && (text.single().isLetter() || text == "'")) {
                onTextAppended(segment.span + text)
            } else {
                commitSegment(0, text, true)
            }
        }

        if (isTypableChar(text, aggregate, inputMethod)) {
            clearPending()
            // A failure scoped to the composition is dropped before new input.
            val failure = activeRange
            if (failure != null && AppUtilsKt.toContextScope(failure) == ContextScope.Composition) {
                activeRange = null
                history.reset()  // .4's clearMarks
                // A timeout only rebuilds the UI. Other composition failures first reset the
                // content to a loading state at the current revision.
                if (failure != SelectionFailure.EngineTimeout) {
                    val session = sessionKey
                    if (session != null) {
                        val key = activeKey
                        if (key != null) {
                            val language = stateFlow.value.language
                            val revision = compositionRevision
                            content = LoadingState(session, language, key.policy, revision, null, null)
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
                return applyHostComposing(composing + text)  // .4's confirmCandidate
            }
            if (isComposable() && activeRange == null) {
                val state = content as? ComposingState
                // A composition that started from association is not extended, so only the new
                // text is queried.
                val input = if (state?.phase == CompositionOrigin.Association) text else composing + text
                return onInputChanged(handle, input, inputMethod, evidence)
            }
            return commitText(0, text, true)
        }

        return commitText(0, text, !multi)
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
                segment.blockedReason != null -> false
                segment.span.isNotEmpty() -> onTextAppended(segment.span.dropLast(1))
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
            if (activeRange == null && current.committedText.isNotEmpty() && current.rawInput.isNotEmpty()) {
                val owner = activeKey
                if (owner != null) {
                    val code = current.rawInput
                    val method = current.inputCode
                    val displayText = current.contextToken  // .4's displayText and segmentation: the record's context
                    val segmentation = current.confirmedContext
                    val hintSegments = current.nineGridHints

                    val accepted: PreparedUndoInput? = if (isComposable() && activeRange == null && code.isNotEmpty()) {
                        val candidateSeq = nextCompositionSeq()
                        val nextContext = when (val state = content) {
                            is ComposingState -> state.copy(contextToken = displayText, confirmedContext = segmentation)
                            is LoadingState -> state.copy(contextToken = displayText, confirmedContext = segmentation)
                            else -> null
                        }
                        if (nextContext == null) null
                        else {
                            val contextDelta = hintSegments.takeIf { it.isNotEmpty() }?.let { segs ->
                                TypingQueryVariant(
                                    code,
                                    HintSpelling.renderHints(code, segs),
                                    MatchKind.SyllableHint,
                                    1,
                                    setOf("facet:syllable-hint"),
                                    InputMethod.NineGrid
                                )
                            }
                            val envelope = reduceInputState(nextContext, InputChanged(handle, candidateSeq, code, method, contextDelta, null, null))
                            // A reducer failure or abort effect cancels the undo before anything
                            // is sent to the host.
                            if (envelope.rejection != null) null
                            else if (envelope.effects.any { it is AbortEffect }) null
                            else PreparedUndoInput(candidateSeq, method, envelope.state, envelope.effects, hintSegments)
                        }
                    } else null

                    if (accepted != null) {
                        val expanded = stateFlow.value.candidateExplorerExpanded
                        val postSeq = nextCompositionSeq()
                        // The host is asked to replace the committed text, by its length, with the
                        // original code.
                        val status = commitChecker.submitPost(
                            owner,
                            handle,
                            ReplaceCommittedWithComposing(postSeq, current.rawInput, current.committedText.length)
                        ).disposition
                        // Local state changes only after the host confirms the replacement. The
                        // learning entries recorded for the commit are reversed here.
                        if (status == PostStatus.Confirmed) {
                            val key = activeKey
                            if (key != null && key.policy.isNormalFullLocal()) {
                                val entries = current.learningRecords
                                if (entries != null) {
                                    val words = wordLearning
                                    if (words != null) {
                                        val entry = entries.first as KeyEntry?
                                        if (words.ready && entry != null) {
                                            words.enqueue { words.removeEntry(entry.key) }
                                        }
                                    }
                                    val phrases = phraseLearning
                                    if (phrases != null) {
                                        val entry = entries.second as KeyEntry?
                                        if (phrases.ready && entry != null) {
                                            phrases.enqueue { phrases.removeEntry(entry.key) }
                                        }
                                    }
                                }
                            }
                            compositionJob?.cancel(null)
                            compositionJob = null
                            clearPendingFlag()
                            autoCommit = false
                            cancelComposition()
                            ensureInputCode(accepted.inputCode)
                            resetState()
                            candidates = accepted.nineGridHints as List<NineGridHintSegment>
                            val now = clock.b() as Long
                            lastCommitStamp = CompositionStamp(accepted.requestSequence, now)
                            var restored = accepted.nextState
                            if (restored is ComposingState &&
                                restored.language == UiLanguage.Chinese &&
                                restored.inputCode == InputMethod.Pinyin) {
                                // A restored Pinyin composition takes its current code as the base
                                // code.
                                restored = restored.copy(queryInput = restored.rawInput)  // .4's baseCode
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
                                stateFlow.value = stateFlow.value.copy(candidateExplorerExpanded = true)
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
                            cleanupRange(SelectionFailure.HostResultUnverified, EngineStage.Provisional)
                            val state = content
                            if (state is ComposingState) {
                                content = LoadingState(state.session, state.language, state.policy, state.requestSequence, state.preedit, null)
                                rebuildState()
                            }
                        } else {
                            cleanupRange(SelectionFailure.HostRejected, EngineStage.Provisional)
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
                if (contextSnapshot != null && contextSnapshot.inputCode == InputMethod.NineGrid &&
                    handleNineGridWord(text, contextSnapshot.inputCode) &&
                    text.length == candidates.last().digitEnd) {
                    val removed = candidates.last()
                    cancelComposition()
                    candidates = candidates.dropLast(1)
                    pendingHintText = null

                    val jit = NineGridHintRecovery(removed, true, null)

                    val prepared = activeDisplay
                    // A re-query runs only with a prepared engine and the same session that
                    // composed the text. Otherwise the segment is restored.
                    if (prepared != null && committedSession == contextSnapshot.session) {
                        compositionJob?.cancel(null)
                        compositionJob = null

                        val newText = contextSnapshot.rawInput
                        val mode = contextSnapshot.inputCode
                        val queryInput = if (handleNineGridWord(newText, mode)) HintSpelling.renderHints(newText, candidates) else newText
                        val candidateSeq = nextCompositionSeq()
                        val profile = contextSnapshot.policy.suggestions
                        // With no hinted segments left, the query carries no hint variant.
                        val adj = if (candidates.isEmpty()) null
                        else TypingQueryVariant(newText, queryInput, MatchKind.SyllableHint, 1, setOf("facet:syllable-hint"), InputMethod.NineGrid)
                        // The request of a composing state, as the reducer builds it: its context, the
                        // policy's suggestions, page 0, the hinted query and the nine-grid method.
                        val request = TypingSuggestionRequest(
                            contextSnapshot.session,
                            candidateSeq,
                            contextSnapshot.language,
                            contextSnapshot.phase,
                            contextSnapshot.rawInput,
                            contextSnapshot.contextToken,
                            null,
                            profile,
                            false,
                            0,
                            queryInput,
                            adj,
                            InputMethod.NineGrid,
                            contextSnapshot.touchEvidence,
                            contextSnapshot.confirmedContext,
                            null as EditorContextSeed?
                        )
                        // The previous hint job is cancelled. hintSequence and hintGeneration both
                        // advance, so results tagged with an older requestId can be told apart.
                        asyncJob?.cancel(null)
                        hintSequence += 1L
                        val requestId = hintGeneration + 1L
                        hintGeneration = requestId
                        activeRequest = PendingSyllableFacet(
                            requestId,
                            contextSnapshot.session,
                            contextSnapshot.rawInput,
                            contextSnapshot.requestSequence,
                            queryInput,
                            PendingFacetKind.NineGridHint,
                            jit
                        )
                        // The UI shows the new hint query with no candidates until the job
                        // finishes.
                        stateFlow.value = stateFlow.value.copy(
                            candidatePageLoading = false,
                            candidatePageLoadFailed = false,
                            pendingSyllableQuery = queryInput,
                        )
                        ensureInputCode(mode)
                        hintJob = coroutineScope.launch {
                            SuggestionRefresh(this@InputSession, requestId, request, prepared)(this)  // .4's runHintQuery
                        }
                        return true
                    }

                    // The hint could not be re-queried: the syllable goes back.
                    candidates = candidates + removed
                }
            }

            // Otherwise one character is removed. Under an active failure, the shorter text goes
            // through candidate confirmation.
            return if (activeRange == null) onInputChanged(handle, text.dropLast(1), currentLayout(), null)
            else applyHostComposing(text.dropLast(1))  // .4's confirmCandidate: the host shows the text as composing
        }

        // With nothing composing, the delete falls through to the stored cursor offset.
        clearPending()
        return advanceOffset(cursor)
    }


    // ---- members first written in InputSession.5.kt
    // inputScope: InputSession.5.kt takes it as a constructor argument typed AdaptiveFreqCache; declared above from alias as ExtensionStateSupplier?
    // dispatchScope: InputSession.5.kt takes it as a constructor argument typed AdaptiveFreqCache; declared above from alias as ExtensionStateSupplier?
    internal val language: () -> UiLanguage = ::getLanguage  // a constructor argument of InputSession.5.kt: the session's language
    @JvmField val uiState: MutableStateFlow<KeyboardUiState> = stateFlow  // a constructor argument of InputSession.5.kt (and .7's): the session's one state flow
    private val composingCache get() = compositionTracker  // InputSession.5.kt's name (typed InputCommitRegistry there) for the touch-evidence store it clears
    lateinit var sessionTracker: CandidateStore  // a constructor argument of InputSession.5.kt
    @JvmField var previousRequest: SelectionFailure? = null
    @JvmField var batch: InputTrigger? = null
    // composer: InputSession.5.kt declares it as DeferredSpace?; declared above from InputSession.kt as TypingDeliveryMailbox?
    // callback: InputSession.5.kt declares it as DeferredAction?; declared above from InputSession.3.kt as InputCallback?
    private var hintCount: Long = 0L
    @JvmField var clearJob: Job? = null
    private var endTime: Long = 0L
    // activeRange: InputSession.5.kt declares it as SelectionFailure?; declared above from InputSession.2.kt as JobController?
    // .5's own fallbackLexicon (only ever cleared); the settings' spelling config is .3's fallbackLexicon
    @JvmField var spellingFallback: SpellingFallback? = null
    // The session's prepared engine: the keyboard loop (KeyboardFlowTask) installs and closes it
    // here. .5 typed it EditorConnection; .4 calls it engineHandle, .7 engine.
    @JvmField var activeDisplay: EngineHandle? = null
    // candidates: InputSession.5.kt declares it as List<String>; declared above from InputSession.2.kt as List<CandidateItem>
    // pendingActions: InputSession.5.kt declares it as = ArrayDeque<() -> Boolean>(); declared above from InputSession.2.kt as SampleQueue

    @JvmField var candidateState: TypingSuggestionRequest? = null
    // queuedHint: a HintRequest? field its piece declares and only ever clears
    private var timeoutMillis: Long = 0L
    private var editCount: Long = 0L
    private var compositionSeq: Long = 0L

    fun getActiveSession(): UpperLatinSpan? = activeSession as? UpperLatinSpan

    /**
     * The Latin draft's text becomes [text] (a letter typed onto it or its last one deleted): the host
     * shows it as composing text first, and only a confirmed post changes the draft.
     */
    private fun onTextAppended(text: String): Boolean {
        val key = activeKey ?: return false
        val session = sessionKey ?: return false
        val status = commitChecker.submitPost(key, session, SetComposingRequest(nextCompositionSeq(), text)).disposition
        if (status != PostStatus.Confirmed) return false
        activeSession = UpperLatinSpan(text, null)
        rebuildState()
        return true
    }

    fun isComposable(): Boolean =
        activeKey?.policy?.hasLocalSuggestions() == true

    fun syncEditorState() {
        activeDisplay ?: return
        val session = sessionKey ?: return
        if (!isComposable() || committedSession == session || activeRange != null) return
        if (pendingSession == session) return
        // Marks the session as in flight so repeated calls start only one observation per session.
        pendingSession = session
        coroutineScope.launch {
            // .5 read the text around the cursor from its EditorConnection: the bound editor's connection.
            val connection = (cache.sessions[activeKey] as InputBinding?)?.connection
            val text = connection?.getTextBeforeCursor(1, 0)?.toString() ?: ""
            val after = connection?.getTextAfterCursor(1, 0)?.toString()
            val separator = text.lastOrNull()
            val uiLanguage = language()
            val logicalAfter = separator?.takeIf {
                // A trailing 0x200B, and in Chinese a trailing digit, is not passed on as the logical
                // separator.
                it.code != 0x200B && (it !in DIGIT_RANGE || uiLanguage != UiLanguage.Chinese)
            }
            val result = charBeforeCursor?.observe(
                session = session,
                beforeText = text,
                logicalSeparator = logicalAfter,
                afterText = after,
            ) ?: CommitBoundaryContext.Trusted(logicalAfter)
            // The launch runs later, so a result is dropped if a composer appeared or the editor moved
            // to another view session meanwhile.
            if (composer != null || (cache.sessions[activeKey] as InputBinding?)?.activeView != session) {
                if (pendingSession == session) pendingSession = null
                return@launch
            }
            charBeforeCursor = result
            committedSession = session
            rebuildState()
        }
    }

    fun tryHostCommit(
                billedChars: Int,
                payload: String,
                advancesActiveSpan: Boolean,
        ): Boolean {
        if (!onResult(InputEventKind.Irreversible)) return false
        val key = activeKey ?: return false
        val session = sessionKey ?: return false
        val active = getActiveSession() ?: return false
        // Only a span with text and no failure can be committed this way.
        if (active.span.isEmpty() || active.blockedReason != null) return false
        val full = active.span + payload
        val action =
            TypingDeliveryAction(
                nextRequestSeq(),
                full,
                CandidateOrigin2.EnglishExact,
                active.span,
                null,
                null,
                null,
                matchesPreferredChar(full),
                null as Char?,
                billedChars,
            )
        // Read before the submit because the Confirmed branch resets state before the offset is
        // recomputed.
        val offset = cursorOffset
        // RejectedBeforePost leaves all state untouched; unverified or failed posts start a span with
        // the failure and still return false.
        when (commitChecker.submitStart(key, session, action).disposition) {
            PostStatus.RejectedBeforePost -> return false
            PostStatus.AttemptedUnverified ->
                beginSpan(active, SelectionFailure.HostResultUnverified)
            PostStatus.NoPostRequired,
            PostStatus.RejectedAfterPost,
            -> {
                beginSpan(active, SelectionFailure.HostRejected)
            }
            PostStatus.Confirmed -> {
                resetState(false)
                updateCursorOffset(action, offset)
                // Either a fresh empty span or no span follows a confirmed commit, as the caller chooses.
                activeSession =
                    if (advancesActiveSpan) {
                        UpperLatinSpan("", null)
                    } else {
                        DefaultDateGroup
                    }
                content =
                    LoadingState(
                        session,
                        UiLanguage.Chinese,
                        key.policy,
                        compositionSeq,
                        active.span,
                        null,
                    )
                rebuildState()
                return true
            }
        }
        return false
    }

    fun commitComposition(text: Boolean): Boolean {
        val session = sessionKey ?: return false
        val s = (content as? ComposingState)
            ?.takeIf { it.phase == CompositionMode.Composition && it.rawInput.isNotEmpty() }
            ?: return false
        // The new sequence is taken first so the loading state carries it.
        val seq = nextCompositionSeq()
        compositionJob?.cancel()
        compositionJob = null
        clearJob?.cancel()
        hintCount++
        candidateCache = null
        clearPendingFlag()
        closed = false
        cancelComposition()
        candidateState = null
        charBeforeCursor = null
        resetState()
        spellingFallback = null
        batch = null
        clearPending()
        composingCache.clear()
        content =
            LoadingState(
                session,
                s.language,
                s.policy,
                seq,
                s.contextToken,
                s.confirmedContext,
            )
        val key = activeKey
        // The host is asked to clear its composing text only when requested; a refusal is logged but
        // local state is already cleared and the call still returns true.
        if (text && key != null) {
            val outcome =
                commitChecker.submitPost(
                    key,
                    session,
                    SetComposingRequest(seq, ""),
                ).disposition
            if (outcome != PostStatus.Confirmed) {
                Log.w(
                    "VimeTypingFallback",
                    "discard composition: host refused empty composing disposition=$outcome",
                )
            }
        }
        rebuildState()
        return true
    }

    fun requestAssociation() {
        val s = content as? ComposingState ?: return
        if (s.phase != CompositionMode.Association) return
        val seq = nextCompositionSeq()
        dispatchResult(
            this,
            InputChanged(
                s.session,
                seq,
                "",
                s.inputCode,
                null,
                null,
                null,
            )
        )
    }

    private fun drainPendingActions(seq: Long) {
        val queue = pendingActions
        // The committing flag stops re-entrant draining from inside an action, and a generation change
        // ends the drain.
        if (committing || seq != generation) return
        committing = true
        try {
            while (composer == null && queue.isNotEmpty() && seq == generation) {
                val action = queue.removeFirst()
                // A failed action fires the callback, but draining goes on with the next one.
                if (!action()) {
                    callback?.invoke()
                }
            }
        } finally {
            // Cleared in finally so an action that throws does not block later drains.
            committing = false
        }
    }

    fun finishComposition(): Boolean {
        // With an active span, nothing is committed; success just means the span holds no failure.
        getActiveSession()?.let { return it.blockedReason == null }
        val s = content as? ComposingState
        if (s?.phase == CompositionMode.Composition && s.rawInput.isNotEmpty()) {
            if (closed || isNineGridHinted()) return false
            if (!onResult(InputEventKind.Irreversible)) return false
            val key = activeKey
            val session = sessionKey
            if (key == null || session == null) return false

            // Non-Pinyin input is committed only through a candidate without digits.
            val isPinyin = s.inputCode == InputMethod.Pinyin
            // Pinyin always commits; other methods need a current candidate free of digits, otherwise
            // the composition is discarded.
            val committable =
                isPinyin || s.currentCandidate()?.candidateText?.none { it in DIGIT_RANGE } == true

            if (committable) {
                val candidate = s.currentCandidate()
                // Without a candidate the raw input is sent as is.
                val text = candidate?.candidateText ?: s.rawInput
                val seq = nextRequestSeq()
                val action =
                    TypingDeliveryAction(
                        seq,
                        text,
                        if (candidate != null) CandidateOrigin2.ChineseCandidate else CandidateOrigin2.RawFallback,
                        text,
                        candidate?.candidateId,
                        null,
                        null,
                        matchesPreferredChar(text),
                        null as Char?,
                        0,
                )
                compositionJob?.cancel()
                clearJob?.cancel()
                candidateState = null
                val offset = cursorOffset
                val outcome = commitChecker.submitStart(key, session, action).disposition
                when (outcome) {
                    PostStatus.RejectedBeforePost -> return false
                    PostStatus.Confirmed -> {
                        resetState(false)
                        updateCursorOffset(action, offset)
                        content = LoadingState(
                            session,
                            s.language,
                            s.policy,
                            s.requestSequence,
                            text,
                            null,
                        )
                        rebuildState()
                    }
                    PostStatus.AttemptedUnverified,
                    PostStatus.NoPostRequired,
                    PostStatus.RejectedAfterPost,
                    -> {
                        val failure =
                            if (outcome == PostStatus.AttemptedUnverified) {
                                SelectionFailure.HostResultUnverified
                            } else {
                                SelectionFailure.HostRejected
                            }
                        content = FailedState(session, failure)
                        rebuildState()
                        return false
                    }
                }
            } else {
                commitComposition(true)
            }
        } else if (s?.phase == CompositionMode.Association) {
            requestAssociation()
        }
        // Every path that reaches here, including a confirmed commit, ends with a fresh empty span.
        compositionJob?.cancel()
        clearJob?.cancel()
        clearPendingFlag()
        cancelComposition()
        candidateState = null

        activeSession = UpperLatinSpan("", null)
        rebuildState()
        return true
    }

    fun cleanupRange(reason: SelectionFailure, fallbackSource: EngineStage) {
        val scope = AppUtilsKt.toContextScope(reason)
        // The first fallback reason wins; later calls return until activeRange is cleared.
        if (scope == ContextScope.None || activeRange != null) return
        // The reset is put off only while a composer is pending on an English composition and the
        // source is neither Selection nor Provisional; it runs later through resolvePendingSwitch.
        val deferred = composer != null &&
            fallbackSource != EngineStage.Selection &&
            fallbackSource != EngineStage.Provisional &&
            (content as? ComposingState)?.language == UiLanguage.English
        if (!deferred) {
            reset()
        }
        if (scope == ContextScope.Process) previousRequest = reason
        activeRange = reason
        // Any scope wider than Composition forgets the synced session, so the next syncEditorState
        // observes the editor again.
        if (scope != ContextScope.Composition) {
            committedSession = null
            pendingSession = null
        }
        compositionJob?.cancel()
        clearPendingFlag()
        closed = false
        cancelComposition()
        candidateState = null
        resetState()
        clearPending()
        composingCache.clear()
        Log.w(
            "VimeTypingFallback",
            "direct fallback scope=$scope reason=$reason site=${fallbackSource}"
        )
        // Trace point: the values are evaluated and the trace lock is taken, nothing is recorded.
        fallbackSource.name
        scope.toString()
        reason.toString()
        synchronized(TraceLog.INSTANCE) {}
        val state = content
        if (
            (state as? ComposingState)
                ?.takeIf { it.phase == CompositionMode.Composition && it.rawInput.isNotEmpty() }
                ?.inputCode == InputMethod.NineGrid
        ) {
            // A NineGrid composition is discarded; the host composing text is cleared unless the host
            // result is unverified or the fallback comes from selection.
            commitComposition(reason != SelectionFailure.HostResultUnverified && fallbackSource != EngineStage.Selection)
        }
        rebuildState()
        if (deferred) resolvePendingSwitch()
    }

    private fun isNineGridHinted(): Boolean = activeRequest?.kind == PendingFacetKind.NineGridHint

    fun handleNineGridWord(word: String, requestMode: InputMethod): Boolean {
        if (
            requestMode == InputMethod.NineGrid &&
            HintSpelling.areHintsValid(word, candidates)
        ) {
            // True only for an eligible NineGrid word when candidates exist; otherwise any shown
            // candidates are cleared.
            return candidates.isNotEmpty()
        }
        if (candidates.isNotEmpty()) resetState()
        return false
    }

    fun invalidateSelection(reason: SelectionFailure) {
        reset()
        val state = content
        val composing = state as? ComposingState
        val hadCandidates =
            composing?.phase == CompositionMode.Composition && composing.rawInput.isNotEmpty()
        val selecting = state is DeliveringState
        val hadResults =
            getActiveSession()?.let { request ->
                request.span.isNotEmpty()
            } == true
        // Without extended mode, a span with text alone is enough to act on the invalidation.
        if (!hadCandidates && !selecting && (allowExtended || !hadResults)) {
            Log.d("VimeTypingFallback", "ignore selection invalidation without active composition")
            return
        }
        if (allowExtended) {
            cleanupRange(reason, EngineStage.Selection)
            charBeforeCursor = null
            cancelComposition()
            compositionJob?.cancel()

            content =
                when (state) {
                    is ComposingState ->
                        LoadingState(state.session, state.language, state.policy, state.requestSequence, null, null)
                    is DeliveringState ->
                        FailedState(
                            state.session,
                            SelectionFailure.SelectionSyncUntrusted,
                        )
                    else -> state
                }
            rebuildState()
            return
        }
        // Trace point: the values are evaluated and the trace lock is taken, nothing is recorded.
        ContextScope.Composition.toString()
        reason.toString()
        synchronized(TraceLog.INSTANCE) {}
        charBeforeCursor = null
        cancelComposition()
        compositionJob?.cancel()
        clearPendingFlag()
        closed = false
        candidateState = null
        resetState()
        clearPending()
        composingCache.clear()
        batch = null
        activeSession?.let {
            if (it is UpperLatinSpan && it.span.isNotEmpty()) activeSession = UpperLatinSpan("", null)
        }
        content =
            when (state) {
                is LoadingState ->
                    state.copy(contextToken = null, confirmedContext = null)
                is ComposingState ->
                    LoadingState(state.session, state.language, state.policy, state.requestSequence, null, null)
                is DeliveringState ->
                    LoadingState(state.session, state.language, state.policy, state.lastRequestSequence, null, null)
                else -> state
            }
        rebuildState()
    }

    fun navigateCandidate(offset: Int): Boolean {
        if (composer != null || activeRequest != null || awaitingCommit || closed) return false
        if (offset == 0) return false
        val u = uiState.value
        val s = content as? ComposingState ?: return false
        // Only the sign of offset counts: forward is the page after the current one, backward is the
        // page before the window start.
        val target =
            when {
                offset > 0 && !u.isLastCandidatePage -> s.page + 1
                offset < 0 && u.candidateWindowStartPage > 0 -> u.candidateWindowStartPage - 1
                else -> return false
            }
        return startPrefixLookup(s, target)
    }

    /**
     * Loads page [page] of the composition's candidates from the prepared engine, with the request the
     * reducer ranks that page by; the result goes back to the reducer as a window result for it.
     */
    fun startPrefixLookup(s: ComposingState, page: Int): Boolean {
        val engine = activeDisplay ?: return false
        val request = TypingSuggestionRequest(
            s.session, s.requestSequence, s.language, s.phase, s.rawInput, s.contextToken, null,
            s.policy.suggestions, s.policy.typingMode == TypingMode.EnglishExactOnly, page, s.queryInput, null,
            s.inputCode, s.touchEvidence?.takeIf { it.size == s.rawInput.length }, s.confirmedContext,
            null as EditorContextSeed?,
        )
        stateFlow.value = stateFlow.value.copy(candidatePageLoading = true)
        candidateJob?.cancel()
        candidateJob = scope.launch {
            val result = withContext(dispatcher) { engine.suggest(request) }
            val applied = dispatchEvent(CandidateWindowResultArrived(result, s.page, page))
            failedPageRequest = if (applied) null else if (page == s.page + 1) Note.INSTANCE else AsrPhase(page)
            stateFlow.value = stateFlow.value.copy(candidatePageLoading = false, candidatePageLoadFailed = !applied)
        }
        return true
    }

    /**
     * Request sequences start at 1 and grow by one per call.
     */
    fun nextRequestSeq(): Long {
        timeoutMillis++
        return timeoutMillis
    }

    fun nextCompositionSeq(): Long {
        compositionSeq++
        return compositionSeq
    }

    private fun updateCursorOffset(action: TypingDeliveryAction, caretFromEnd: Int?) {
        // Example: prior offset 3 and payload "你好" give 5; a caret inside the payload or an unknown
        // prior offset gives null.
        cursorOffset = when {
            action.caretFromEnd > 0 -> null
            action.boundarySpace -> action.logicalPayload.length
            caretFromEnd != null -> caretFromEnd + action.logicalPayload.length
            else -> null
        }
    }

    private fun clearEditState() {
        reset()
        content =
            when (val current = content) {
                is LoadingState -> current.copy(contextToken = null, confirmedContext = null)
                is ComposingState ->
                    if (current.phase == CompositionMode.Association) {
                        current.copy(contextToken = null, confirmedContext = null)
                    } else {
                        current
                    }
                else -> current
            }
        cursorOffset = null
        active = false
    }

    private fun advanceOffset(deferSearch: Int?): Boolean {
        val action = DeleteBackward(
            nextRequestSeq(),
            deferSearch == 1,
        )
        val receipt = handleInput(action)
        // Any host post means the optimistic input no longer matches the editor.
        if (receipt.hostPostCount > 0) {
            content = when (val current = content) {
                is LoadingState -> current.copy(contextToken = null, confirmedContext = null)
                is ComposingState -> current.copy(contextToken = null, confirmedContext = null)
                else -> current
            }
        }
        val confirmed = receipt.isConfirmed
        // Example: deferSearch 4 leaves cursorOffset at 3 once the delete is confirmed; 1 only sets
        // the deferSearch flag.
        if (confirmed && deferSearch != null && deferSearch > 1) {
            cursorOffset = deferSearch - 1
        }
        return confirmed
    }

    private fun isTypableChar(text: String, cjk: Boolean, requestMode: InputMethod): Boolean {
        if (text.length != 1) return false
        val first = text.first()
        return when (getLanguage()) {
            UiLanguage.Chinese ->
                if (cjk) {
                    // On the CJK layout only keys 2 to 9 count, and an apostrophe only while composing text
                    // exists.
                    first in '2'..'9' || (first == '\'' && getComposingText().isNotEmpty())
                } else {
                    requestMode != InputMethod.NineGrid &&
                        (first.isLetter() || (first == '\'' && getComposingText().isNotEmpty()))
                }
            // English accepts letters, digits, apostrophe and hyphen, each as a single character.
            UiLanguage.English -> first.isLetterOrDigit() || first == '\'' || first == '-'
        }
    }

    /**
     * Idle also needs extendComposition to succeed. (.5's isIdle; .6's isIdle asks it too.)
     */
    /** Runs the actions still queued behind the session's work and answers whether none is left. */
    private fun extendComposition(): Boolean {
        drainPendingActions(generation)
        return pendingActions.isEmpty()
    }

    private fun isQueueIdle(): Boolean =
        composer == null &&
            activeRequest == null &&
            !awaitingCommit &&
            !closed &&
            extendComposition()


    // ---- members first written in InputSession.6.kt
    private val externalScope get() = scope  // InputSession.6.kt's name (typed CoroutineScope there) for the constructor's scope
    // commitChecker: InputSession.6.kt takes it as a constructor argument typed EngineCommitChecker; declared above from ctor as EditorTracker
    private val registry get() = cache  // InputSession.6.kt's name (typed EditorRegistry there) for the constructor's cache
    private val primaryCache get() = wordLearner  // InputSession.6.kt's name (typed LexiconCache? there) for the constructor's wordLearner
    private val learnedCache get() = phraseLearner  // InputSession.6.kt's name (typed LexiconCache? there) for the constructor's phraseLearner
    @JvmField val sanitizeCommitText: ((String) -> String)? = null  // a constructor argument of InputSession.6.kt
    @JvmField var hostCallback: C3.a_2? = null  // a constructor argument of InputSession.6.kt; the retry of a degraded engine (ImeStateCheck): the extension's setup restart
    var commitPending: Boolean = false
    var lastRequestTime: Long = 0L
    var pendingSubmission: PendingSubmission? = null
    // panel: a PanelController? field its piece declares and no piece reads or writes
    var keepStaleCandidates: Boolean = false
    // toolbar: a ToolbarState? field its piece declares and no piece reads or writes
    // composer: InputSession.6.kt declares it as PendingComposition?; declared above from InputSession.kt as TypingDeliveryMailbox?
    // suggestionStrip: a SuggestionStrip? field its piece declares and no piece reads or writes
    var renderedRange: SelectionFailure? = null
    @JvmField var fallbackCandidate: SelectionFailure? = null
    @JvmField var initialized: Boolean = false  // the degraded engine's notice went out (FullKeyboardDogfoodExtensionImpl)
    @JvmField var compositionScope: o3.i_2<*, *>? = null  // the editor lease and language a finished input keeps for the next start on it
    @Volatile
    var engineAvailable: Boolean? = null
    var suspended: Boolean = false
    var started: Boolean = false
    // activeDisplay: InputSession.6.kt declares it as LibimeEngine?, as the keyboard loop sets it; declared above
    var focusedSession: TypingViewSessionLease? = null
    var showingFollowUp: Boolean = false
    // overlay: a CandidateOverlay? field its piece declares and no piece reads or writes
    var preeditOverride: PreeditOverride? = null
    var lastCommittedText: String? = null
    // commitPreview: a CommitPreview? field its piece declares and no piece reads or writes
    var autoSpaceLength: Int? = null
    val _stateFlow: MutableStateFlow<KeyboardUiState> = stateFlow  // .6's name for the session's one state flow, which rebuildState writes
    val inputState: StateFlow<KeyboardUiState> = _stateFlow.asStateFlow()
    // activeSession: InputSession.6.kt declares it as DraftState; declared above from InputSession.2.kt as DateGroup?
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
                if (headContext.isCjkIdeograph() || headContext.isAsciiAlphanumeric()) {
                    val policy = lease.policy
                    // .6's registry.editors[lease].tracker.boundaryBefore(policy): the character
                    // before the cursor, as syncEditorState last observed it.
                    boundary = charBeforeCursor

                    // The space is only considered in ChinesePreferred mode without preferNone,
                    // and only when the character before the cursor is known. A missing editor
                    // entry leaves boundary null and skips it.
                    if (policy.typingMode == TypingMode.ChinesePreferred && !policy.structuredTextTarget && boundary != null) {
                        val newHead = CommitBoundaryContext(head)
                        val isCjkMismatch =
                            (boundary.isCjkIdeograph() && newHead.isAsciiAlphanumeric()) ||
                                (boundary.isAsciiAlphanumeric() && newHead.isCjkIdeograph())

                        if (isCjkMismatch) {
                            // Separate CJK and Latin text with a space and remember the literal's own length.
                            autoSpaceLength = text.length
                            // For example, "abc" typed after a CJK character is written as " abc"
                            // (4 chars), while autoSpaceLength stays 3.
                            request = CommitLiteral(request.caretFromEnd, request.actionId, " $text", request.replacesOwnedSpaceBefore)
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
        if (checker.isCurrent(lease, session) && checker.confirmedKeys.add(request.actionId)) {  // .6: isBound, postedRequestIds, requestId
            receipt = try {
                checker.engine.applyAction(lease, session, request)  // .6's checker.writer.write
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
        val draft = getActiveSession()
        return ((draft != null && !draft.span.isNullOrEmpty()) ||
            ((current is ComposingState) && current.phase == CompositionMode.Composition && current.rawInput.isNotEmpty()) ||
            current is DeliveringState)
    }

    /**
     * The engine update is launched on the dispatcher and not awaited. The settings' config
     * (fallbackLexicon) is left as it is: a composition's own config (ensureInputCode) must not
     * outlive it.
     */
    fun dispatchState(spelling: TypingSpellingConfig) {
        val engine = activeDisplay ?: return
        externalScope.launch(dispatcher) {
            engine.dispatchUpdate(spelling)
        }
    }

    fun performAction(action: Action): Boolean {
        // A non-null result from the intercept is final, and none of the commit steps below run.
        val handledByDispatch = enqueueIfEnabled { performAction(action) }  // .6's interceptAction { dispatchIntercepted(action) }
        if (handledByDispatch != null) {
            return handledByDispatch
        }

        val session = sessionKey ?: return false
        val draft = getActiveSession()
        if (draft != null) {
            // A draft tied to a lease blocks the action entirely.
            if (draft.blockedReason != null) {
                return false
            }
            if (draft.span.isNotEmpty()) {
                // A non-empty Latin draft is committed in place of the action, and the commit
                // result is returned.
                return tryHostCommit(0, "", shiftState == LockState.Locked)
            }
        }

        // While an upper Latin span has raw input, the action is swallowed.
        if (content is FailedState && _stateFlow.value.rawInput.isNotEmpty()) {  // .6's UpperLatinSpan content
            return false
        }

        val current = content
        val composing = current as? ComposingState

        if (composing != null && composing.phase == CompositionMode.Composition) {
            val currentRaw = composing.rawInput
            if (currentRaw.isNotEmpty()) {
                val lang = composing.language
                // With a rendered range the composition is committed, passing the raw text only
                // for English. Otherwise the raw fallback is posted with empty text.
                val committed = if (renderedRange != null) {
                    commitWithSuffix("", if (lang == UiLanguage.English) currentRaw else null)
                } else {
                    dispatchEvent(CommitRawFallback(session, nextRequestSeq(), "", charBeforeCursor, 0))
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
        if (state.phase != CompositionMode.Composition || state.rawInput.isEmpty() || candidates.isNotEmpty()) {  // .6's selectedSegments: the hint segments kept
            return false
        }
        if (getActiveSession() != null || renderedRange != null || closed) {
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
        previousRequest ?: fallbackCandidate?.takeIf { AppUtilsKt.toContextScope(it) == ContextScope.Process }

    /**
     * The new draft keeps only the span's visible text. Its lease is always
     * requestedPreviousCandidate, and the span's own lease is ignored.
     */
    fun beginSpan(
        span: UpperLatinSpan,
        requestedPreviousCandidate: SelectionFailure?
    ) {
        activeSession =
            UpperLatinSpan(span.span, requestedPreviousCandidate)
        // .6's second UpperLatinSpan(ownerKey, prefixToCommit) is the reducer's failed state: the
        // typing view and the host failure that ended the span.
        content = FailedState(sessionKey, requestedPreviousCandidate)
        rebuildState()
    }

    // .6 built this for a keyboard state with more fields than KeyboardUiState has (pinyin segments,
    // the commit target and preview, highlighted index, focus and restriction, refresh, processing and
    // suspension flags, spelling rules): those arguments are gone, the fields it shares stay; the
    // segmented text is the record's queryInput, the candidates' generation the state's request sequence.
    // Its Latin draft is the UpperLatinSpan in activeSession (visible text = span, lease = blocked reason).
    /** Works out the syllable rail of nine-grid digits [raw] ahead, so the state built next finds it cached. */
    private fun prefetchNineGrid(raw: String, method: InputMethod) {
        if (method == InputMethod.NineGrid && raw.isNotEmpty()) getCandidates(raw)
    }

    fun rebuildState() {
        // reset() and syncEditorState() run before content and the render fields are read, so the
        // state built below reflects their changes.
        if (content is FailedState) {  // .6's UpperLatinSpan content
            reset()
        }
        syncEditorState()

        val current = content
        val stateFlow = _stateFlow
        val value = stateFlow.value

        val built = when (current) {
            IdleState -> {
                val hasSession = sessionKey != null
                val englishOnly = isEnglishOnly()
                value.copy(
                    active = hasSession,
                    language = if (isEnglishOnly()) UiLanguage.English else value.language,
                    preedit = "",
                    borrowedCandidateGeneration = null,
                    syllableRailSession = null,
                    syllableRailMemoryKey = null,
                    syllableRailFirstVisibleItemIndex = 0,
                    syllableRailFirstVisibleItemScrollOffset = 0,
                    pendingSyllableQuery = null,
                    languageLocked = englishOnly,
                )
            }

            is LoadingState -> {
                val language = current.language
                val session = current.session
                value.copy(
                    active = true,
                    language = language,
                    phase = CompositionMode.Composition,
                    rawInput = "",
                    preedit = "",
                    queryInput = "",
                    candidates = emptyList<Any>(),
                    candidateGeneration = current.lastRequestSequence,
                    borrowedCandidateGeneration = null,
                    candidateExplorerExpanded = false,
                    candidatePageLoading = false,
                    candidateExplorerFilter = CandidateSortOrder.Frequency,
                    syllableRailSession = session,
                    syllableRailMemoryKey = null,
                    syllableRailFirstVisibleItemIndex = 0,
                    syllableRailFirstVisibleItemScrollOffset = 0,
                    pendingSyllableQuery = null,
                    syllableFacetAnnouncement = null,
                    languageLocked = false,
                )
            }

            is ComposingState -> {
                val method = current.inputCode
                val raw = current.rawInput
                if (method == InputMethod.NineGrid) {
                    prefetchNineGrid(raw, method)
                }
                val inputMethod = current.inputCode
                val mode = current.phase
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
                val override = preeditOverride?.takeIf { it.generation == current.requestSequence }
                val preedit = if (override != null) override.text else current.preedit
                val shownCandidates = if (keepPrevious) value.candidates else candidates
                // When stale candidates stay on screen, this keeps the generation they came from.
                // If none was recorded, it uses the generation they were shown with.
                val sourceGeneration: Long? =
                    if (keepPrevious) value.borrowedCandidateGeneration ?: value.candidateGeneration else null
                val session = current.session
                val sameSession = value.syllableRailSession == session
                val previousSpelling = value.syllableRailMemoryKey
                val previousRaw = value.rawInput
                // The spelling selection and scroll survive only when the session, raw input and
                // nine-grid spelling are all unchanged. Any change resets both to 0.
                val spellingSelection =
                    if (sameSession && previousRaw == raw && previousSpelling == nineGridSpelling) value.syllableRailFirstVisibleItemIndex else 0
                val spellingScroll =
                    if (value.syllableRailSession == session && previousRaw == raw && previousSpelling == nineGridSpelling) value.syllableRailFirstVisibleItemScrollOffset else 0
                value.copy(
                    active = true,
                    language = current.language,
                    phase = current.phase,
                    rawInput = current.rawInput,
                    preedit = preedit,
                    queryInput = current.queryInput,
                    candidates = shownCandidates,
                    candidateGeneration = current.requestSequence,
                    borrowedCandidateGeneration = sourceGeneration,
                    syllableRailSession = session,
                    syllableRailMemoryKey = nineGridSpelling,
                    syllableRailFirstVisibleItemIndex = spellingSelection,
                    syllableRailFirstVisibleItemScrollOffset = spellingScroll,
                    languageLocked = false,
                )
            }

            is DeliveringState -> {
                val delivery = current.action
                // .6's undo target is the input the delivery leaves to compose (continuationRawInput),
                // its follow-up the association seed, its origin the delivery's source.
                val hasUndo = delivery.continuationRawInput != null
                val keepsPage = hasUndo && value.candidatePageLoading
                // Candidates stay visible during delivery when there is an undo target, or when a
                // follow-up comes from a candidate pick. The page-loading flag and sort order are
                // kept only with an undo target.
                val keepCandidates = hasUndo ||
                    (delivery.associationSeed != null && delivery.source == CandidateOrigin2.ChineseCandidate)
                showingFollowUp = keepsPage
                val shownCandidates = if (keepCandidates) value.candidates else emptyList<Any>()
                val sourceGeneration: Long? =
                    if (keepCandidates) value.borrowedCandidateGeneration ?: value.candidateGeneration else null
                val sortOrder = if (keepsPage) value.candidateExplorerFilter else CandidateSortOrder.Frequency
                value.copy(
                    preedit = "",
                    candidates = shownCandidates,
                    candidateGeneration = current.lastRequestSequence,
                    borrowedCandidateGeneration = sourceGeneration,
                    candidateExplorerExpanded = false,
                    candidatePageLoading = keepsPage,
                    candidateExplorerFilter = sortOrder,
                    syllableRailSession = current.session,
                    syllableRailMemoryKey = null,
                    syllableRailFirstVisibleItemIndex = 0,
                    syllableRailFirstVisibleItemScrollOffset = 0,
                    pendingSyllableQuery = null,
                )
            }

            // The failed state (.6's UpperLatinSpan content, its ownerKey the session).
            else -> value.copy(
                preedit = "",
                candidates = emptyList<Any>(),
                borrowedCandidateGeneration = null,
                candidatePageLoading = false,
                syllableRailSession = (current as FailedState).session,
                syllableRailMemoryKey = null,
                syllableRailFirstVisibleItemIndex = 0,
                syllableRailFirstVisibleItemScrollOffset = 0,
                pendingSyllableQuery = null,
            )
        }

        val locked = built.copy(shift = shiftState)
        // A Latin draft overrides whatever the content state built, forcing Chinese composition
        // with the draft text as raw, preedit and segmented text.
        val withDraft = when (val draftState = activeSession) {
            is UpperLatinSpan -> {
                val text = draftState.span
                val lease = draftState.blockedReason
                locked.copy(
                    language = UiLanguage.Chinese,
                    phase = CompositionMode.Composition,
                    rawInput = text,
                    preedit = text,
                    queryInput = text,
                    candidates = emptyList<Any>(),
                    borrowedCandidateGeneration = null,
                    candidateExplorerExpanded = false,
                    candidatePageLoading = false,
                    candidateExplorerFilter = CandidateSortOrder.Frequency,
                    syllableRailMemoryKey = null,
                    syllableRailFirstVisibleItemIndex = 0,
                    syllableRailFirstVisibleItemScrollOffset = 0,
                    pendingSyllableQuery = null,
                    upperLatin = true,
                )
            }
            else -> locked.copy(upperLatin = false)  // .6's NoDraft: no span (DefaultDateGroup)
        }

        // Drop a preedit override that belongs to an older composition.
        val override = preeditOverride
        val composing = current as? ComposingState
        val generation = composing?.requestSequence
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

        // .6's processing flags: the engine is ready unless a fallback stands, in which case keys type
        // directly and the fallback's reason is shown; a process-wide failure offers the engine's retry
        // (hostCallback). The settings' Chinese layout is what the layout picker compares its pick with.
        val withStatus = withDraft.copy(
            chineseLayout = fallbackLexicon.inputCode,
            inputCode = currentLayout(),
            engineReady = isEngineReady() && activeRange == null,
            directSafe = activeRange != null,
            fallbackReason = activeRange,
            processRetryAvailable = getSpanTarget() != null && hostCallback != null,
        )
        // A loading flag with no candidates, no delivery, no follow-up and no active request has
        // nothing to fill it, so it is cleared and the sort order returns to Frequency.
        val finalState =
            if (withStatus.candidates.isEmpty() && withStatus.candidatePageLoading && !delivering &&
                !showingFollowUp && activeRequest == null
            ) {
                withStatus.copy(candidatePageLoading = false, candidateExplorerFilter = CandidateSortOrder.Frequency)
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
        if (policy.typingMode == TypingMode.ChinesePreferred && !policy.structuredTextTarget && boundary != null) {
            val newHead = CommitBoundaryContext(head)
            return (boundary.isCjkIdeograph() && newHead.isAsciiAlphanumeric()) ||
                (boundary.isAsciiAlphanumeric() && newHead.isCjkIdeograph())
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
        // lookupKey (the typed pinyin key), when set, replaces pinyinKey for the primary cache only. The learned cache
        // always uses pinyinKey.
        // .6's lookup is the caches' recordSelection, which answers the entry it counted.
        val result = primaryCache?.recordSelection(p.typedPinyinKey ?: key, text, fullPinyin)
        if (p.refreshLearnedWord) {
            secondaryResult = learnedCache?.recordSelection(key, text, fullPinyin)
        }
        return result to secondaryResult
    }

    // InputSession.5.kt and .6.kt each wrote an isIdle: .5's conditions are isQueueIdle, which this one asks.
    /**
     * Idle requires a live session with nothing submitting, delivering, composing, loading, or
     * held by a draft lease.
     */
    fun isIdle(): Boolean {
        val current = content
        return pendingSubmission == null &&
            sessionKey != null &&
            current !is DeliveringState &&
            current !is FailedState &&  // .6's UpperLatinSpan content
            !closed &&
            // .6's isComposable (nothing composing), not .5's field policy of that name.
            !(current is ComposingState && current.phase == CompositionMode.Composition) &&
            activeRequest == null &&
            !_stateFlow.value.candidatePageLoading &&
            getActiveSession()?.blockedReason == null &&
            isQueueIdle()
    }

    // ---- members first written in InputSession.7.kt
    private val hostGateway get() = commitChecker  // InputSession.7.kt's name (typed HostGateway there) for the constructor's commitChecker
    // clock: InputSession.7.kt takes it as a constructor argument typed ValueSource<Long>; declared above from InputSession.kt as NanoTimeSource
    // wordLearner: InputSession.7.kt takes it as a constructor argument typed PhraseLearner; declared above from ctor as AdaptiveFreqCache?
    // phraseLearner: InputSession.7.kt takes it as a constructor argument typed PhraseLearner?; declared above from ctor as AdaptiveFreqCache?
    // uptimeClock: a ValueSource<Long> field its piece declares and no piece reads or writes
    // history: InputSession.7.kt takes it as a constructor argument typed CommitHistory; declared above from InputSession.4.kt as InputHistory
    lateinit var pendingKeys: p3.k_2<*>  // a constructor argument of InputSession.7.kt
    private val hintTracker get() = compositionTracker  // .7's name (a constructor argument there) for the touch-evidence store


    @JvmField var restoreJob: Job? = null
    // sessionSnapshot: a SessionSnapshot? field its piece declares and no piece reads or writes
    @JvmField var candidateJob: Job? = null
    @JvmField var replayJob: Job? = null
    // preview: a CandidatePreview? field its piece declares and only ever clears
    @JvmField var pendingUpdate: CompositionUpdate? = null
    @JvmField var stamp: CompositionStamp? = null
    @JvmField var lastCommitAt: Long = 0L
    // failure: .7's name for activeRange (the selection failure cleanupRange records)
    @JvmField var lastResolution: o3.i_2<*, *>? = null
    @JvmField var candidateSnapshot: CandidateSnapshot? = null

    // Auto-correct setting captured when the current composition started.
    @Volatile
    @JvmField
    var sessionAutoCorrect: Boolean? = null

    @JvmField var editorConnection: EditorConnection? = null
    // activeSession: InputSession.7.kt declares it as TypingViewSessionLease?; declared above from InputSession.2.kt as DateGroup?
    @JvmField var spacePending: Boolean = false
    // engine: .7's name (typed EngineConnection there) for activeDisplay, the session's prepared engine
    @JvmField var hintInput: String? = null
    // hintSnapshot: a HintSnapshot? field its piece declares and only ever clears
    @JvmField var lastCommit: LastCommit? = null
    @JvmField var pendingSelection: PendingSelection? = null
    @JvmField var lastCommittedChar: TrailingChar? = null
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
        clearPending()
        spacePending = false
        clearHighlights()
        if (isEngineReady() && activeRange == null) {
            if (input.isNotEmpty() && getComposingText().isEmpty()) {
                // A new composition starts: drop the cached state of the bound editor.
                val key = activeKey
                if (key != null) {
                    val entry = cache.sessions[key] as InputBinding?
                    if (entry != null) {
                        entry.boundarySpaceCleanupSequence = null
                        entry.ownedTrailingSpace = null
                        entry.hasHostComposition = false
                    }
                }
                history.reset()
                resetCandidates(getLanguage())
            }
            // This is drawn before the main sequence, so for Chinese pinyin input it is always the
            // smaller of the two numbers.
            val pinyinSequence = if (input.isNotEmpty() && method == InputMethod.Pinyin &&
                getLanguage() == UiLanguage.Chinese
            ) {
                nextCompositionSeq()
            } else {
                null
            }
            val sequence = nextCompositionSeq()
            if (input.isEmpty()) {
                history.reset()
                pendingUpdate = null
                stamp = null
                candidateSnapshot = null
                resetSyllableHints()
            } else {
                ensureInputCode(method)
                // Only the first non-empty input of a composition captures the setting. Later
                // changes to autoCorrect do not apply until sessionAutoCorrect is null again.
                if (sessionAutoCorrect == null) {
                    sessionAutoCorrect = autoCorrect
                }
                stamp = CompositionStamp(sequence, (clock.b() as Long))
            }
            // The hint variant always queries as NineGrid, whatever method was passed in.
            val variant = if (shouldUseSyllableHints(input, method)) {
                TypingQueryVariant(
                    input,
                    HintSpelling.renderHints(input, syllableHints),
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
                val saved = tracker.snapshot
                if (input.isEmpty()) {
                    tracker.clear()
                } else if (input.length == previous.length + 1 && input.startsWith(previous)) {
                    // One letter typed: extend the recorded key taps if they still line up.
                    if (previous.isEmpty() && !tracker.snapshot.invalidUntilEmpty && touch != null && touch.isValid()) {
                        // The first letter of a composition starts a fresh tap record bound to
                        // this session and the tap's layout.
                        tracker.snapshot = CandidateSnapshot(session, touch.geometryIdentity, 0)
                    }
                    // Each typed letter must have exactly one recorded tap. The tap count must
                    // equal the previous length, and the tap's letter must equal the new last
                    // character. letters.single() throws unless the tap carries exactly one
                    // letter.
                    if (!tracker.snapshot.invalidUntilEmpty && touch != null && touch.isValid() &&
                        tracker.snapshot.session == session && tracker.snapshot.geometry == touch.geometryIdentity &&
                        tracker.snapshot.entries.size == previous.length && touch.keyIdentity.single() == input.last() &&
                        (previous.isEmpty() || tracker.candidatesFor(session, previous) != null)
                    ) {
                        tracker.snapshot = CandidateSnapshot(tracker.snapshot.session, tracker.snapshot.geometry, tracker.snapshot.invalidUntilEmpty, tracker.snapshot.entries + touch)
                    } else {
                        tracker.setActiveSession(session)
                    }
                } else if (previous.isNotEmpty() && input == previous.dropLast(1)) {
                    // One letter deleted: drop the last recorded tap.
                    if (tracker.candidatesFor(session, previous) == null) {
                        tracker.setActiveSession(session)
                    } else {
                        tracker.snapshot = CandidateSnapshot(tracker.snapshot.session, tracker.snapshot.geometry, tracker.snapshot.invalidUntilEmpty, tracker.snapshot.entries.dropLast(1))
                    }
                } else if (input != previous || tracker.candidatesFor(session, input) == null) {
                    tracker.setActiveSession(session)
                }
                // The version is read after the tracker has been updated for this input. The saved
                // state is restored only if the version has not moved since, so a newer tracker
                // state set during submit is never overwritten by the rollback.
                val version = tracker.version
                handled = try {
                    val hints = tracker.candidatesFor(session, input)
                    dispatchEvent(InputChanged(session, sequence, input, method, variant, hints, pinyinSequence))
                } catch (e: Throwable) {
                    if (tracker.version == version) {
                        tracker.snapshot = saved
                    }
                    throw e
                }
                if (!handled && tracker.version == version) {
                    tracker.snapshot = saved
                }
            } else {
                handled = dispatchEvent(InputChanged(session, sequence, input, method, variant, null, pinyinSequence))
            }
            return handled
        }
        // Engine not ready or a selection failure recorded: empty input counts as handled.
        // Otherwise only the last character is committed literally; "ni" commits "i".
        if (input.isEmpty()) {
            return true
        }
        return handleInput(CommitLiteral(nextRequestSeq(), input.takeLast(1), 0, 0)).isConfirmed
    }

    fun onCompositionUpdate(update: CompositionUpdate) {
        if (activeRange != null) {
            return
        }
        val connection = activeDisplay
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
                (clock.b() as Long)
            }
            if (startsPinyin) {
                ensureInputCode(method)
            }
            clearPending()
            compositionJob?.cancel(null)
            candidateJob?.cancel(null)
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
        val session = sessionKey ?: return false  // .7's activeSession: the typing view lease
        val composing = content as? ComposingState ?: return false  // .7's currentComposing()
        // A commit already in flight (the deferred commit, .7's pendingCommit) must not be replaced by host text.
        if (composer != null) {
            return false
        }
        if (composing.rawInput.isEmpty() && text.isNotEmpty()) {
            val currentKey = activeKey
            if (currentKey != null) {
                val entry = cache.sessions[currentKey] as InputBinding?
                if (entry != null) {
                    entry.boundarySpaceCleanupSequence = null
                    entry.ownedTrailingSpace = null
                    entry.hasHostComposition = false
                }
            }
            history.reset()
            resetCandidates(null)
        }
        val sequence = nextCompositionSeq()
        val request = SetComposingRequest(sequence, text)
        // Stale fails without touching the composition. Unverified and Rejected/Failed abandon it,
        // with different failure reasons.
        return when (hostGateway.submitPost(key, session, request).disposition) {
            HostVerdict.RejectedBeforePost -> false
            HostVerdict.Confirmed -> {
                composingContent = ComposingText(text, null)
                val editorHint = getEditorHint()
                writeReceipt = WriteReceipt(session, UiLanguage.Chinese, key.policy, sequence, editorHint)
                rebuildState()  // .7's publishComposition
                true
            }
            HostVerdict.AttemptedUnverified -> {
                cleanupRange(SelectionFailure.HostResultUnverified, EngineStage.Provisional)  // .7's abandonComposing
                false
            }
            HostVerdict.RejectedAfterPost, HostVerdict.NoPostRequired -> {
                cleanupRange(SelectionFailure.HostRejected, EngineStage.Provisional)
                false
            }
        }
    }

    fun replayComposition(
        request: ReplayRequest,
        update: CompositionUpdate,
        connection: EngineHandle,
        sequence: Long,
        position: Int?
    ) {
        val value = uiState.value
        ensureInputCode(request.method)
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
        val session = sessionKey ?: return false  // .7's activeSession: the typing view lease
        when (event) {
            is ComposingRequested -> {
                if (!onResult(InputEventKind.EngineResult)) {
                    return false
                }
                // Any verdict other than Confirmed closes the composition provisionally and
                // refuses the event.
                if (hostGateway.submitPost(key, session, event.request).disposition != HostVerdict.Confirmed) {
                    cleanupRange(SelectionFailure.HostRejected, EngineStage.Provisional)
                    return false
                }
            }
            is CandidateCommitted -> {
                val hints = syllableHints
                // Only a selection made in this session for this candidate applies.
                val selection = pendingSelection?.takeIf {
                    it.session == session && it.candidateId == event.candidate.candidateId
                }
                // Cleared whether or not it matched, so a selection can never attach to a later
                // commit.
                pendingSelection = null
                val commit = event.candidate
                val result = hostGateway.submitStart(key, session, commit)  // .7's confirmCommit: the engine's delivery goes to the host
                val spelling = commit.continuationRawInput  // the input the commit leaves to compose
                // Drawn before the observation sequence, and only for a confirmed commit that
                // leaves a remaining spelling.
                val spellingSequence = if (result.disposition == HostVerdict.Confirmed && spelling != null) {
                    nextCompositionSeq()
                } else {
                    null
                }
                val sequence = nextCompositionSeq()
                val position = cursorOffset
                val variant: TypingQueryVariant?
                if (result.disposition == HostVerdict.Confirmed) {
                    setHasSpelling(spelling != null)
                    if (spelling != null) {
                        if (rawInput != null) {
                            // Shift the remaining syllable hints past the committed part of the input.
                            val typedCount = rawInput.count { it != '\'' }
                            val spellingCount = spelling.count { it != '\'' }
                            val offset = typedCount - spellingCount
                            val remaining = hints.dropWhile { it.digitEnd <= offset }
                            val shifted = if (offset > 0) {
                                val first = remaining.firstOrNull()
                                if (first != null && first.digitStart == offset) {
                                    remaining.map { hint ->
                                        val consumed = rawInput.take(hint.rawLengthAtTap).count { it != '\'' }
                                        NineGridHintSegment(
                                            hint.digitStart - offset,
                                            hint.digitEnd - offset,
                                            hint.letters,
                                            consumed - offset
                                        )
                                    }.takeIf { HintSpelling.areHintsValid(spelling, it) } ?: emptyList()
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
                                    HintSpelling.renderHints(spelling, syllableHints),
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
                        stamp = CompositionStamp(sequence, (clock.b() as Long))
                        val resolution = resolveCommit(selection, commit.logicalPayload)
                        history.records.add(CommitRecord(selection?.spelling, commit.logicalPayload, selection?.syllables))
                        lastCommit = if (selection != null) {
                            LastCommit(
                                selection.query,
                                commit.payloadWithBoundarySpace(),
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
                        val lastChar = commit.payloadWithBoundarySpace().lastOrNull()
                        lastCommittedChar = if (lastChar != null) TrailingChar(lastChar) else null
                    } else {
                        // No spelling left means the whole input was committed. The history is
                        // used for phrase learning and then reset.
                        lastCommit = null
                        resolveCommit(selection, commit.logicalPayload)
                        if (selection != null) {
                            history.records.add(CommitRecord(selection.spelling, commit.logicalPayload, selection.syllables))
                            val size = history.records.size
                            val learner = phraseLearner
                            if (learner != null) {
                                val binding = activeKey
                                // Learning happens only when the bound editor's profile allows it.
                                if (binding != null && binding.policy.isNormalFullLocal()) {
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
                                        learner.recordSelection(phrase.first.value, phrase.second, phrase.third)
                                    }
                                }
                            }
                            if (size >= 2) {
                                require(size >= 0)
                                synchronized(TraceLog.INSTANCE) {}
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
                dispatchEvent(DeliveryReceiptArrived(session, commit.actionId, result, sequence, spellingSequence, variant))  // .7's ObserveConfirmedSelection
            }
            is CompositionUpdated -> onCompositionUpdate(event.update)
            is SessionReleased -> {
                val released = event.session
                val connection = activeDisplay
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
                        connection.onSessionClosed(released)  // .7's releaseSession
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

    /** Clears the keys highlighted for the previous input (its key hints) until a result brings new ones. */
    private fun clearHighlights() {
        currentKeyHints = KeyHintSet(emptyList(), currentKeyHints.inputMethod)
    }

    /**
     * A new composition starts (in [language]; null when the host's text starts it): the candidates
     * and candidate pages of the last one go.
     */
    private fun resetCandidates(language: UiLanguage?) {
        currentCandidates = emptyList()
        cachedCandidateList = currentCandidates
        candidatePage = null
        candidatePageIndex = 0
        candidatePageCount = 0
    }

    /**
     * Renders the engine's composition [update] from [connection]: the state is rebuilt while that is
     * still the session's prepared engine.
     */
    private suspend fun renderComposition(update: CompositionUpdate, connection: EngineHandle) {
        coroutineContext.ensureActive()
        if (activeDisplay !== connection || activeRange != null) return
        rebuildState()
    }

    /** Renders the update kept while its session was not the pending one, once it is. */
    private fun refreshComposition() {
        val update = pendingUpdate ?: return
        if (activeDisplay != null && update.session == pendingSession) onCompositionUpdate(update)
    }

    /** Replays [update] into [connection] as the composition of [sequence], the caret at [position] (its end when null). */
    private suspend fun replayInto(connection: EngineHandle, update: CompositionUpdate, sequence: Long, position: Int?) {
        if (update.sequence != sequence) return
        cursorOffset = position
        renderComposition(update, connection)
    }

    /** The hint text of the bound editor's field, if it shows one. */
    private fun getEditorHint(): String? =
        (cache.sessions[activeKey] as InputBinding?)?.editorInfo?.hintText?.toString()

    /** After a confirmed commit: with no spelling left the syllable hints are over. */
    private fun setHasSpelling(hasSpelling: Boolean) {
        if (!hasSpelling) resetSyllableHints()
    }

    /** Resolves a commit against the selection made for it: the selected candidate (null when none) and the text written. */
    private fun resolveCommit(selection: PendingSelection?, text: String): o3.i_2<String?, String> {
        val resolution = o3.i_2(selection?.candidateId, text)
        lastResolution = resolution
        return resolution
    }

    /**
     * Records a confirmed candidate commit for learning: it claims the undo snapshot taken for the
     * pick (commitCandidate) and counts the committed text under its pinyin key (lookupDictionary).
     */
    private fun recordSelection(commit: TypingDeliveryAction, position: Int?) {
        val undo = pendingCandidateUndo?.takeIf { commit.candidateId != null } ?: return
        pendingCandidateUndo = null
        lookupDictionary(undo, commit.logicalPayload)
    }

    /** Whether the prepared engine is there (the keyboard loop installed it). */
    private fun isEngineReady(): Boolean = activeDisplay != null

    /** Whether taps are tracked for this composition: the auto-correct setting captured when it started. */
    private fun isHintTrackingEnabled(): Boolean = sessionAutoCorrect == true

    /** Whether nine-grid input is queried with the syllable hints: some are kept and still fit it. */
    fun shouldUseSyllableHints(input: String, method: InputMethod): Boolean =
        method == InputMethod.NineGrid && syllableHints.isNotEmpty() && HintSpelling.areHintsValid(input, syllableHints)

    fun resetSyllableHints() {
        val empty = emptyList<NineGridHintSegment>()
        syllableHints = empty
        hintInput = null
        hintState = empty
    }

    // ---- members first written in InputSession.8.kt
    // userLexicon: .8's name for wordLearner (the learned words, looked up by pinyin key)
    // stateFlow: InputSession.8.kt takes it as a constructor argument typed MutableStateFlow<KeyboardUiState>; declared above from InputSession.kt as = MutableStateFlow(State())
    @JvmField var activeAsyncInput: PendingAsyncInput? = null
    private var selectionBlocked: Boolean = false
    // sessionKey and state: .8's names for sessionKey (the typing view the events are for) and content
    private var bookEditor: BookEditor? = null
    // editorContext: InputSession.8.kt declares it as EditorContextSeed?; declared above from InputSession.kt as EditorContext?

    // surroundingText: .8's name for contextSeed (the editor context seed the undo keeps)
    // fieldProfile: .8's name for the bound editor's policy (activeKey.policy; its privacy level, learning when normal full-local)
    private var pendingCandidateUndo: PendingCandidateUndo? = null
    private var suppressAutoCommitUntilInput = false
    // syllable: .8's name for activeRequest (the pending syllable facet, its PendingSyllableKind PendingFacetKind)
    private var commitInFlight: Boolean = false
    // keyTransform: .8's name for shiftState
    private var editorGeneration: Long = 0L
    private var commitTimer: CommitTimer? = null
    private var activeFocusSequence: FocusSequence? = null
    // recentCommits: .8's name for syllableHints (the nine-grid hints the undo keeps)

    fun commitCandidate(candidateId: String): Boolean {
        if (activeAsyncInput != null) return false
        if (selectionBlocked) return false
        val focusSession = sessionKey ?: return false
        val current = content as? ComposingState ?: return false
        val spacePrefix = if (current.language == UiLanguage.English &&
            current.policy.typingMode != TypingMode.EnglishExactOnly
        ) " " else ""
        // A book editor takes the candidate text straight into its composition.
        if (bookEditor != null) {
            val candidate = (current.candidates as List<TypingCandidate>).firstOrNull { it.candidateId == candidateId } ?: return false
            val earlySelected = commitComposition(spacePrefix, candidate.candidateText, candidate.kind)
            // Marks the leading space as placed by this commit; an attaching punctuation typed
            // next with no deletion is then sent as replacing that space.
            if (earlySelected && spacePrefix.isNotEmpty()) suppressAutoCommitUntilInput = true
            return earlySelected
        }
        // This one sequence number ties the undo snapshot to the SelectCandidate message below, so
        // both describe the same pick.
        val seq = nextRequestSeq()
        val selectedCandidate = (current.candidates as List<TypingCandidate>).firstOrNull { it.candidateId == candidateId } ?: return false

        // Snapshot of the composition taken before the pick, kept only when
        // there is raw input to take back.
        val undoRaw = current.rawInput.takeIf { it.isNotEmpty() }
        val undo = if (undoRaw != null) {
            val context = editorContext
            val surrounding = contextSeed
            val profile = activeKey?.policy
            // Whether the user lexicon already holds this text under the candidate's key.
            val knownToLexicon = if (profile != null && profile.isNormalFullLocal()) {
                val key = selectedCandidate.pinyinKey
                if (key != null) {
                    // The == true turns a missing lexicon, or no matching entry, into false.
                    wordLearner?.lookup(key, InputMethod.Pinyin, 1)
                        ?.any { (it as LearnedWordRef).word == selectedCandidate.candidateText } == true
                } else false
            } else false
            PendingCandidateUndo(
                focusSession,
                seq,
                undoRaw,
                context,
                surrounding,
                current.inputCode,
                selectedCandidate.pinyinKey,
                selectedCandidate.fullPinyin,
                selectedCandidate.typedPinyinKey,
                knownToLexicon,
                current.contextToken,
                current.confirmedContext,
                syllableHints.toList(),
            )
        } else null
        // The snapshot is stored before the commit runs so the commit path can claim it; the
        // finally block clears it only if it is still this same snapshot.
        pendingCandidateUndo = undo
        try {
            val selected = dispatchEvent(
                SelectCandidate(focusSession, candidateId, seq, spacePrefix, editorContext, 0)
            )
            if (selected && spacePrefix.isNotEmpty()) {
                // Remember the space this commit put before the word.
                suppressAutoCommitUntilInput = true
            }
            return selected
        } finally {
            // Drop the snapshot if the commit did not take it over.
            if (undo != null && pendingCandidateUndo == undo) {
                pendingCandidateUndo = null
            }
        }
    }

    fun tryAutoCommit(): Boolean {
        if (activeAsyncInput != null) return false
        if (sessionKey == null) return false
        val current = content
        if (current is DeliveringState || current is FailedState) return false
        if (selectionBlocked) return false
        if (isNineGridHinted()) return false
        clearPending()
        cancelComposition()
        val editor = getActiveSession()
        if (editor != null) {
            // A pending atomic residual blocks every commit through the active editor.
            if (editor.blockedReason != null) return false
            // An empty mirror means nothing to commit, which counts as success.
            return editor.span.isEmpty() || tryHostCommit(0, "", shiftState == LockState.Locked)
        }
        // No composition left means there was nothing to commit, which counts as success.
        val composing = content as? ComposingState ?: return true
        if (composing.phase != CompositionMode.Association) {
            val raw = composing.rawInput
            if (raw.isNotEmpty()) {
                // English commits its raw input literally; Chinese passes null and takes the
                // composition's default.
                return commitWithSuffix("", if (composing.language == UiLanguage.English) raw else null)
            }
        }
        requestAssociation()
        return true
    }

    // Filter changes apply only while the explorer is expanded over a composition.
    fun setFacet(filter: CandidateSortOrder): Boolean {
        if (activeAsyncInput != null) return false
        val current = stateFlow.value
        if (!current.candidateExplorerExpanded) return false
        if (current.phase != CompositionMode.Composition) return false
        // Re-selecting the current filter succeeds without clearing pending state.
        if (current.candidateExplorerFilter == filter) return true
        clearPendingFlag()
        selectionBlocked = false
        if (activeRequest?.kind == PendingFacetKind.ExplorerFacet) onSyllableFailed("filter-drift")
        stateFlow.value = stateFlow.value.copy(candidateWindowStartPage = 0, candidateExplorerFilter = filter)
        return true
    }

    // A digit on the Chinese nine-grid layout either commits the current
    // conversion candidate together with the digit, or is written directly.
    fun onDigitKey(digit: Char): Boolean {
        if (digit !in '0'..'9') return false
        if (isInputLocked()) return false
        // A non-null result from the queue ends the call with that result; null means handle it
        // now.
        enqueueAction { onDigitKey(digit) }?.let { return it }
        val focusSession = sessionKey ?: return false
        if (getLanguage() != UiLanguage.Chinese) return false
        if (currentLayout() != InputMethod.NineGrid || bookEditor != null) return false
        val current = content
        if (current is FailedState || current is DeliveringState || activeRequest != null || commitInFlight ||
            selectionBlocked || isInputLocked()
        ) return false
        val composing = (content as? ComposingState)
            ?.takeIf { it.phase == CompositionMode.Composition && it.rawInput.isNotEmpty() }
        // With no active composition the digit is written as plain text after asking for
        // associations.
        if (composing == null) {
            requestAssociation()
            return handleInput(CommitLiteral(nextRequestSeq(), digit.toString(), 0, 0)).isConfirmed
        }
        if (composing.language != UiLanguage.Chinese) return false
        val inputMethod = composing.inputCode
        if (inputMethod != InputMethod.NineGrid || composing.preeditIsProvisional) return false
        val candidate = composing.currentCandidate() ?: return false
        if (candidate.kind != CandidateKind.Conversion) return false
        if (candidate.source == CandidateOrigin.ExactInput ||
            candidate.producer == CandidateSource.ExactInputCaseVariant
        ) return false
        if (candidate.producer == CandidateSource.ExactInput) return false
        // A candidate that already holds digits is never committed with an extra digit.
        if (candidate.candidateText.any { it in '0'..'9' }) return false
        val length = inputMethod.normalize(composing.rawInput).length
        val consumption = candidate.prefixConsumption
        // The candidate must consume the whole normalized input. Example: normalized length 3 with
        // consumption ending at 2 is refused.
        if (consumption != null && consumption.endExclusive != length) return false
        return dispatchEvent(
            CommitCandidateWithExplicitDigit(focusSession, candidate.candidateId, nextRequestSeq(), digit, editorContext)
        )
    }

    internal fun isSensitiveDirectOnly(): Boolean =
        activeKey?.policy?.privacy == PrivacyLevel.SensitiveDirectOnly

    fun commitText(deleteCount: Int, text: String, fullWidth: Boolean): Boolean {
        var committed = text
        val current = content
        if (current is FailedState || current is DeliveringState) return false
        enqueueIfEnabled { commitText(deleteCount, text, fullWidth) }?.let { return it }
        val focusSession = sessionKey ?: return false
        val editor = getActiveSession()
        if (editor != null) {
            if (editor.blockedReason != null) return false
            return commitSegment(deleteCount, text, fullWidth)
        }
        val composing = content as? ComposingState
        if (composing != null && composing.phase == CompositionMode.Composition) {
            val raw = composing.rawInput
            if (raw.isNotEmpty()) {
                if (selectionBlocked) return false
                val language = composing.language
                if (fullWidth) committed = localizePunctuation(language, text)
                // English text other than attaching punctuation keeps the raw input as typed.
                val appendsRaw = language == UiLanguage.English &&
                    (deleteCount > 0 || committed !in ALLOWED_CHARS && committed != " ")
                if (bookEditor != null) {
                    return commitComposition(committed, if (appendsRaw) raw else null, deleteCount = deleteCount)
                }
                if (language == UiLanguage.English && !appendsRaw && shouldAdaptiveRefresh(composing)) {
                    // The replay passes the original text and flag, not the converted one, so the
                    // full-width conversion runs once per attempt.
                    return startPendingCommit(composing, committed) { commitText(deleteCount, text, fullWidth) }
                }
                val candidate = composing.currentCandidate()?.takeIf { !appendsRaw }
                val message: EngineMessage = if (candidate != null) {
                    SelectCandidate(
                        focusSession, candidate.candidateId, nextRequestSeq(), committed, editorContext, deleteCount
                    )
                } else {
                    CommitRawFallback(focusSession, nextRequestSeq(), committed, editorContext, deleteCount)
                }
                return dispatchEvent(message)
            }
        }
        requestAssociation()
        if (fullWidth) committed = localizePunctuation(getLanguage(), text)
        val seq = nextRequestSeq()
        // Only a pure insert of attaching punctuation can take the place of a space marked by an
        // earlier candidate commit.
        val replacesOwnedSpace = deleteCount == 0 && suppressAutoCommitUntilInput && committed in ALLOWED_CHARS
        // .8's DirectWrite(seq, text, deleteCount, replacesOwnedSpace) is the literal that leaves the
        // caret deleteCount characters before its end (replacing an owned space needs caret 0).
        return handleInput(CommitLiteral(deleteCount, seq, committed, replacesOwnedSpace)).isConfirmed
    }

    fun setQuickMode(altVariant: Boolean): Boolean {
        if (activeAsyncInput != null) return false
        val current = stateFlow.value
        // Expanding needs candidates and an active composition; collapsing is always allowed.
        if (altVariant) {
            if (current.candidates.isEmpty()) return false
            if (current.phase != CompositionMode.Composition) return false
        }
        if (current.candidateExplorerExpanded == altVariant) return true
        clearPendingFlag()
        selectionBlocked = false
        if (activeRequest?.kind == PendingFacetKind.ExplorerFacet) onSyllableFailed("surface-drift")
        stateFlow.value = stateFlow.value.copy(candidateWindowStartPage = 0, candidateExplorerExpanded = altVariant)
        return true
    }

    /**
     * Commits the composition into the book editor: [text] (the current candidate's, else the raw
     * input, when none is given) followed by [suffix], in place of the [deleteCount] characters before
     * the cursor; the composition then ends. [kind] is the picked candidate's kind, if one was picked.
     */
    private fun commitComposition(suffix: String, text: String? = null, kind: CandidateKind? = null, deleteCount: Int = 0): Boolean {
        val editor = bookEditor ?: return false
        val session = sessionKey ?: return false
        val composing = content as? ComposingState ?: return false
        val body = text ?: composing.currentCandidate()?.candidateText ?: composing.rawInput
        if (!editor.commitText(body + suffix, deleteCount)) return false
        return onInputChanged(session, "", composing.inputCode, null)
    }

    /**
     * Arms the deadline that follows a settled asynchronous input: when it passes with the editor
     * still in the same generation, the composition is committed as an idle one would be.
     */
    private fun armInputDeadline(generation: Long) {
        pendingCommitTimeoutJob?.cancel()
        pendingCommitTimeoutJob = scope.launch {
            delay(32.milliseconds)
            if (editorGeneration == generation) tryAutoCommit()
        }
    }

    // Settles the pending asynchronous input if it still matches the current
    // composition; otherwise the session is reset.
    internal fun finishPendingAsyncInput(committedSeqId: Long?, forceOnSelectOnBlock: Boolean) {
        val pending = activeAsyncInput ?: return
        val current = content as? ComposingState
        val expected = pending.expectedSession
        if (activeKey?.policy == pending.fieldProfile &&
            sessionKey == pending.focusToken &&
            (expected == null || activeFocusSequence === expected) &&
            current != null &&
            current.session == pending.focusToken &&
            current.rawInput == pending.raw &&
            current.inputCode == pending.inputMethod &&
            bookEditor == null
        ) {
            // A stale sequence id leaves the pending input in place without resetting, so a later
            // call can still settle it.
            if (committedSeqId != null && current.requestSequence != committedSeqId) return

            activeAsyncInput = null
            // Read before the callback runs, so the deadline is armed for the generation seen at
            // settle time.
            val generation = editorGeneration
            // A forced settle hands the current candidate to the pending callback;
            // unless it accepts, the commit timer is cancelled.
            if (!forceOnSelectOnBlock || current.currentCandidate() == null || !pending.onSelect()) {
                commitTimer?.cancel()
            }
            armInputDeadline(generation)
            return
        }
        // Any change of field, focus, raw input, method or book editor since the input was queued
        // discards the whole session state.
        reset()
    }

    // InputSession.8.kt wrote this as a second commitSpace: it is the immediate step that .2.kt's
    // commitSpace (queue and adaptive refresh) calls as commitSpaceNow.
    fun commitSpaceNow(): Boolean {
        val focusSession = sessionKey ?: return false
        val editor = getActiveSession()
        if (editor != null) {
            if (editor.blockedReason != null) return false
            // With nothing mirrored, space is written as text; otherwise it only commits the host
            // text and adds no space.
            return if (editor.span.isEmpty()) {
                handleInput(CommitLiteral(nextRequestSeq(), " ", 0, 0)).isConfirmed
            } else {
                tryHostCommit(0, "", shiftState == LockState.Locked)
            }
        }
        val composing = content as? ComposingState
        if (composing != null && composing.phase == CompositionMode.Composition && composing.rawInput.isNotEmpty()) {
            if (bookEditor != null) {
                return commitComposition(" ")
            }
            // Checked after the book-editor branch, so a book editor commits even while selection
            // is blocked.
            if (selectionBlocked) return false
            return dispatchEvent(CommitDefault(focusSession, nextRequestSeq(), editorContext))
        }
        requestAssociation()
        return handleInput(CommitLiteral(nextRequestSeq(), " ", 0, 0)).isConfirmed
    }
}

/**
 * What a suggestion result answers: the query, its variant and the input method. The engine builds
 * each result from its request's (LibimeEngine.suggest), so a result matches a request when these agree.
 */
internal data class RequestIdentity(val queryInput: String?, val queryVariant: TypingQueryVariant?, val inputMethod: InputMethod?)

internal fun TypingSuggestionRequest.identity(): RequestIdentity = RequestIdentity(queryInput, queryVariantField, inputMethod)

private fun TypingSuggestionResult.identity(): RequestIdentity = RequestIdentity(queryInput, queryVariant, inputCode)
