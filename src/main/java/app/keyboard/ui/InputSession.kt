package app.keyboard.ui

import app.candidates.CandidatePage
import app.candidates.KeyHintSet
import app.editor.InputAction
import app.ime.*
import app.ime.state.reduceImeState
import app.keyboard.ui2.LockState
import ime.session.LibimeEngine
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class InputSession(
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val commitChecker: EditorTracker,
    private val clock: NanoTimeSource,
    private val surfaceDestinationProvider: () -> EditingSurfaceDestination = { EditingSurfaceDestination.Keyboard },
    private val inputScope: ExtensionStateSupplier?,
    private val dispatchScope: ExtensionStateSupplier?,
    private val allowExtended: Boolean = false,
    private val onEvent: (InputEvent) -> Boolean,
    private val extensionState: () -> InputMode,
) {
    private val stateFlow = MutableStateFlow(State())
    val states = stateFlow.asStateFlow()

    companion object {
        @JvmField
        val ALLOWED_CHARS: Set<String> = setOf(".", ",", "!", "?", ";", ":")

        /**
         * Maps the editor action advertised by the host field to the
         * corresponding IME key action.
         */
        private fun mapImeAction(action: InputAction): ImeAction =
            when (action) {
                // NONE and Custom actions both fall back to a plain Enter key.
                InputAction.NONE -> ImeAction.Enter
                InputAction.GO -> ImeAction.Go
                InputAction.SEARCH -> ImeAction.Search
                InputAction.SEND -> ImeAction.Send
                InputAction.NEXT -> ImeAction.Next
                InputAction.DONE -> ImeAction.Done
                InputAction.PREVIOUS -> ImeAction.Previous
                is InputAction.Custom -> ImeAction.Enter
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

        @JvmField
        val DIGIT_RANGE = '0'..'9'

        init {
            32.milliseconds
        }
    }

    private var libreBootstrapped = false
    private var lastSurfaceUpdate: Pair<*, *>? = null
    private var asyncJob: Job? = null
    private var engineOpenJob: Job? = null
    private var engineSchemaApplied = false
    private var generation = 0L
    private var candidateDisplayBaseline: CandidateDisplayBaseline? = null
    private var lastCommitTime = 0L
    private var engineClosing = false
    private var composer: TypingDeliveryMailbox? = null
    // Set while the state is rebuilt for a transition that resets the editor context.
    private var resettingEditorContext = false
    private var engineCloseJob: Job? = null
    private var bindingGeneration = 0L
    private var pendingCommitTimeoutJob: Job? = null
    private var pendingHintedCandidates: PendingHintedCandidates? = null
    private var pendingRequest: TypingSuggestionRequest? = null
    private var engineSession: EngineSession? = null
    private var hintSequence: Long = 0L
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
    private var committing = false
    private var eventFilter: ((InputEvent) -> Boolean)? = null
    private var candidatePageIndex = 0
    private var candidatePageCount = 0
    private var activeEditorBinding: EditorBindingLease? = null
    private var lastEditTime = 0L
    private var activeTypingView: TypingViewSessionLease? = null
    private var surfaceAttached = false
    private var closed = false
    private var activeTypingEngineBacking: LibimeEngine? = null
    private var hintRequest: HintRequest? = null
    private var committedTypingView: TypingViewSessionLease? = null
    private var lastCommitText: String? = null
    private var pendingTypingView: TypingViewSessionLease? = null
    private var surfaceVisible = false
    private var nineGridRetry: NineGridRetryKey? = null
    private var surfaceState: SurfaceState? = null
    private var candidateList: CandidateList? = null
    private var lastHintTime = 0L
    private var delayedCandidateSelection: DelayedCandidateSelection? = null
    private var lastHintText: String? = null
    private var editorContext: EditorContext? = null
    @Volatile
    private var engineContext: EngineContext? = null
    private var extensionStateProvider: ExtensionStateProvider? = null
    private var pendingCursorOffset: Int? = null
    private var awaitingCommitAck = false

    private var currentState: ImeState = KeyboardState
    private val cacheStore = Mutex()
    private val touchTracker = TouchTracker(0)
    private val pendingEngineCommands = ArrayDeque<Any>()
    private var lockState: LockState = LockState.Off
    private var candidateLayout: CandidateLayout = DefaultCandidateLayout
    private var committedKeyHints = KeyHintSet(emptySet<String>().toList(), InputMethod.Pinyin)
    private var currentKeyHints = KeyHintSet(emptySet<String>().toList(), InputMethod.Pinyin)
    private val hintedCandidates = HintedCandidateStore()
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
        val composing = currentState as? ComposingState ?: return false
        if (composing.scheme != CommitScheme.Composition) return false
        val composingText = composing.composingText
        if (composingText.isEmpty()) return false

        val candidateText = text ?: composing.selectedCandidate()?.text
        // Outside Pinyin, a missing candidate or one with digits falls back to a plain commit.
        if (composing.inputMethod != InputMethod.Pinyin) {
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

        val candidate = composing.selectedCandidate()
        val committed = text ?: candidate?.text ?: composingText
        // A Chinese commit with a candidate is always ChineseCandidate. Otherwise it is
        // EnglishExact when either the passed matchType or the candidate's is Exact. It is
        // EnglishCompletion when a candidate exists and RawFallback when none does.
        val kind = if (composing.language == ImeLanguage.Chinese && candidate != null) {
            CommitKind.ChineseCandidate
        } else if (matchType != MatchType.Exact && candidate?.matchType != MatchType.Exact) {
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
        val candidateId = candidate?.id
        val preferred = matchesPreferredChar(payload)
        val undo = PendingCandidateUndo(
            requestSeq = requestSeq,
            text = payload,
            kind = kind,
            committedText = committed,
            candidateId = candidateId,
            preferredChar = preferred,
            attempt = attempt,
        )
        val cursorOffset = pendingCursorOffset
        val status = commitChecker.submitStart(binding, session, undo).status
        // Only Confirmed resets the state and moves the cursor. AttemptedUnverified becomes
        // HostResultUnverified, and any other status becomes HostRejected.
        currentState = if (status == DeliveryStatus.Confirmed) {
            resetState(false)
            updateCursorOffset(undo, cursorOffset)
            CommittedState(session, composing.language, composing.layout, composing.requestSeq, committed)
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
        if (request != null && request.requestSeq == result.requestSeq) {
            pendingRequest = null
        }
        val applied = dispatchEvent(EngineResultEvent(result))
        val attempt = result.attempt
        // Candidates are published only for first attempts of Chinese composition, and only to
        // listeners whose request identity equals this result's.
        if (attempt == 0 && result.language == ImeLanguage.Chinese && result.scheme == CommitScheme.Composition) {
            val identity = result.identity()
            publishCandidates(result.session, result.requestSeq, applied, result.candidates) { other: RequestIdentity ->
                other == identity
            }
        }

        val composing = currentState as? ComposingState
        val requestSeq = result.requestSeq
        if (attempt == 0 && applied && composing != null) {
            val session = composing.session
            if (session == result.session && composing.requestSeq == requestSeq) {
                val inputMethod = composing.inputMethod
                if (inputMethod == InputMethod.NineGrid) {
                    val text = composing.composingText
                    // An empty NineGrid result is retried once per request without the last candidate.
                    if (text == result.text && result.candidates.isEmpty() &&
                        handleNineGridWord(text, inputMethod) &&
                        nineGridRetry != NineGridRetryKey(session, requestSeq)
                    ) {
                        val lastCandidate = currentCandidates.last()
                        currentCandidates = currentCandidates.dropLast(1)
                        lastCommitText = null
                        if (handleInput(session, text, inputMethod, null)) {
                            val retrySeq = (currentState as? ComposingState)?.requestSeq
                            if (retrySeq != null) {
                                nineGridRetry = NineGridRetryKey(session, retrySeq)
                            }
                        } else {
                            currentCandidates = currentCandidates + lastCandidate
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

    private suspend fun awaitExtensionWarmup(request: TypingSuggestionRequest) {
        if (request.engineMode != EngineMode.FullLocal) {
            return
        }
        // Both extension loads must finish before a full-local request runs. The check after
        // joining stops a request that was cancelled while waiting.
        inputScope?.loadJob?.join()
        dispatchScope?.loadJob?.join()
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

    private fun prepareRequest(request: TypingSuggestionRequest): TypingSuggestionRequest {
        var prepared = request
        val hints = prepared.hintedCandidates
        // Hints attached to the request are dropped when the store no longer holds the same
        // candidates for that session and text.
        if (hints != null && hintedCandidates.candidatesFor(prepared.session, prepared.text) != hints) {
            prepared = prepared.copy(hintedCandidates = null)
        }
        val context = engineContext
        // The shared engine context fills in only when the request carries none, and only for
        // Chinese composition on the full local engine.
        if (context != null && prepared.engineContext == null &&
            prepared.scheme == CommitScheme.Composition &&
            prepared.language == ImeLanguage.Chinese &&
            prepared.engineMode == EngineMode.FullLocal
        ) {
            prepared = prepared.copy(engineContext = context)
        }
        // A null setting counts as disabled, just as false does.
        if (diagnosticsEnabled == true) {
            val hintCount = prepared.hintedCandidates?.size ?: 0
            val hinted = if (prepared.hintedCandidates != null) 1 else 0
            require(hintCount >= 0 && hinted >= 0 && hinted < 2)
            synchronized(TypingDiagnostics) {}
        }
        return prepared
    }

    private fun checkResultIdentity(request: TypingSuggestionRequest, result: TypingSuggestionResult) {
        // Any mismatched field throws IllegalArgumentException with the message below.
        require(
            result.session == request.session &&
                result.requestSeq == request.requestSeq &&
                result.language == request.language &&
                result.scheme == request.scheme &&
                result.text == request.text &&
                result.attempt == request.attempt &&
                result.contextKey == request.contextKey &&
                result.identity() == request.identity()
        ) { "typing engine result identity does not match its request" }
    }

    private fun dispatchEvent(event: ImeEvent): Boolean {
        val state = currentState
        // Captured before reducing, because the reducer replaces currentState and the NineGrid
        // text of the old state is still needed by the effect handlers.
        val nineGridText = (state as? ComposingState)
            ?.takeIf { it.inputMethod == InputMethod.NineGrid }
            ?.composingText
        val transition = reduceImeState(state, event)
        val isReset = event is ResetEvent
        // A rejected transition leaves currentState untouched and skips the rebuild.
        if (transition.rejection != null) {
            return false
        }
        val newState = transition.state
        currentState = newState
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
            if (event is CandidatePickEvent && event.selection != null && effect is CommitEditorContextSeed &&
                (!handled || currentState !== newState || activeTypingView != event.session || lastDeliveryFailure != null)
            ) {
                return false
            }
        }
        return true
    }
}
