package app.keyboard.ui

import android.util.Log
import app.ime.CommitBoundaryContext
import app.ime.CandidateOrigin2
import app.ime.ComposingState
import app.ime.CompositionMode
import app.ime.DeleteBackward
import app.ime.DeliveringState
import app.ime.EditorBindingLease
import app.ime.EditorTracker
import app.ime.FailedState
import app.ime.ImeState
import app.ime.InputChanged
import app.ime.InputMethod
import app.keyboard.ui.InputTrigger
import app.ime.LoadingState
import app.ime.PostStatus
import app.ime.SelectionFailure
import app.ime.SetComposingRequest
import app.ime.SpellingFallback
import app.ime.TypingDeliveryAction
import app.ime.TypingSuggestionRequest
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage
import strings.StringUtils
import app.util.toCacheScope
import app.voiceinput.VoiceInputUtils
import ime.session.EditorConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Input session: holds the session state and covers commit handling, direct fallback,
// selection invalidation, candidate navigation and editor sync.
internal class InputSession(
  private val coroutineScope: CoroutineScope,
  private val commitChecker: EditorTracker,
  private val inputScope: AdaptiveFreqCache,
  private val dispatchScope: AdaptiveFreqCache,
  private val allowExtended: Boolean,
  private val language: () -> UiLanguage,
  private val uiState: MutableStateFlow<KeyboardUiState>,
  private val composingCache: InputCommitRegistry,
  private val sessionTracker: CandidateStore,
  private val onResult: (InputEventKind) -> Boolean,
) {
  private var previousRequest: SelectionFailure? = null
  private var activeSession: DateGroup? = null
  @Volatile
  private var batch: InputTrigger? = null
  private var cursorOffset: Int? = null
  private var composer: DeferredSpace? = null
  private var callback: DeferredAction? = null
  private var hintCount: Long = 0L
  private var clearJob: Job? = null
  private var lastEventTime: Long? = null
  private var charBeforeCursor: CommitBoundaryContext? = null
  private var committedSession: TypingViewSessionLease? = null
  private var pendingSession: TypingViewSessionLease? = null
  private var generation: Long = 0L
  private var committing: Boolean = false
  private var endTime: Long = 0L
  private var activeRange: SelectionFailure? = null
  private var compositionJob: Job? = null
  private var awaitingCommit: Boolean = false
  private var fallbackLexicon: SpellingFallback? = null
  private var closed: Boolean = false
  private var activeDisplay: EditorConnection? = null
  private var content: ImeState? = null
  private var candidates: List<String> = emptyList()
  private val pendingActions = ArrayDeque<() -> Boolean>()

  private var active: Boolean = false
  private var activeRequest: PendingSyllableFacet? = null
  private var candidateState: TypingSuggestionRequest? = null
  private var queuedHint: HintRequest? = null
  private var candidateCache: TypingSpellingConfig? = null
  private var timeoutMillis: Long = 0L
  private var activeKey: EditorBindingLease? = null
  private var sessionKey: TypingViewSessionLease? = null
  private var editCount: Long = 0L
  private var compositionSeq: Long = 0L

  fun getActiveSession(): UpperLatinSpan? = activeSession as? UpperLatinSpan

  private fun isComposable(): Boolean =
    activeKey?.policy?.hasLocalSuggestions() == true

  fun syncEditorState() {
    val display = activeDisplay ?: return
    val session = sessionKey ?: return
    if (!isComposable() || committedSession == session || activeRange != null) return
    if (pendingSession == session) return
    // Marks the session as in flight so repeated calls start only one observation per session.
    pendingSession = session
    coroutineScope.launch {
      val text = display.textBeforeCursor ?: ""
      val after = display.textAfterCursor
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
      if (composer != null || activeKey?.viewSession != session) return@launch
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
    if (active.a.isEmpty() || active.b != null) return false
    val full = StringUtils.joinText(active.a, payload)
    val action =
      TypingDeliveryAction(
        requestSeq = nextRequestSeq(),
        payload = full,
        origin = CandidateOrigin2.EnglishExact,
        logicalPayload = active.a,
        preferredChar = matchesPreferredChar(full),
        billedChars = billedChars,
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
      PostStatus.AlreadyAppliedExternally,
      PostStatus.Failed,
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
            DateGroup.Empty
          }
        content =
          LoadingState(
            sessionKey = session,
            language = UiLanguage.Chinese,
            policy = key.policy,
            requestSequence = compositionSeq,
            optimisticInput = active.a,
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
    queuedHint = null
    charBeforeCursor = null
    resetState()
    fallbackLexicon = null
    batch = null
    clearPending()
    composingCache.clear()
    content =
      LoadingState(
        sessionKey = session,
        language = s.language,
        policy = s.policy,
        requestSequence = seq,
        optimisticInput = s.optimisticInput,
        confirmedContext = s.confirmedContext,
      )
    val key = activeKey
    // The host is asked to clear its composing text only when requested; a refusal is logged but
    // local state is already cleared and the call still returns true.
    if (text && key != null) {
      val outcome =
        commitChecker.submitPost(
          key,
          session,
          SetComposingRequest(requestSequence = seq, text = ""),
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
        sessionKey = s.session,
        requestSequence = seq,
        outcome = "",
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
    getActiveSession()?.let { return it.b == null }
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
            requestSeq = seq,
            payload = text,
            origin = if (candidate != null) CandidateOrigin2.ChineseCandidate else CandidateOrigin2.RawFallback,
            logicalPayload = text,
            candidateId = candidate?.candidateId,
            preferredChar = matchesPreferredChar(text),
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
              sessionKey = session,
              language = s.language,
              policy = s.policy,
              requestSequence = s.requestSequence,
              optimisticInput = text,
            )
            rebuildState()
          }
          PostStatus.AttemptedUnverified,
          PostStatus.AlreadyAppliedExternally,
          PostStatus.Failed,
          -> {
            val failure =
              if (outcome == PostStatus.AttemptedUnverified) {
                SelectionFailure.HostResultUnverified
              } else {
                SelectionFailure.HostRejected
              }
            content = FailedState(sessionKey = session, reason = failure)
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
    val scope = reason.toCacheScope()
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
    if (scope != ContextScope.Composition) committedSession = null
    compositionJob?.cancel()
    clearPendingFlag()
    closed = false
    cancelComposition()
    candidateState = null
    queuedHint = null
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
    synchronized(TraceLog) {}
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
      VoiceInputUtils.isNineGridEligible(word, candidates)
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
        request.a.isNotEmpty()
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
            LoadingState(state.session, state.language, state.policy, state.requestSequence)
          is DeliveringState ->
            FailedState(
              sessionKey = state.session,
              reason = SelectionFailure.SelectionSyncUntrusted,
            )
          else -> state
        }
      rebuildState()
      return
    }
    // Trace point: the values are evaluated and the trace lock is taken, nothing is recorded.
    ContextScope.Composition.toString()
    reason.toString()
    synchronized(TraceLog) {}
    charBeforeCursor = null
    cancelComposition()
    compositionJob?.cancel()
    clearPendingFlag()
    closed = false
    candidateState = null
    queuedHint = null
    resetState()
    clearPending()
    composingCache.clear()
    batch = null
    activeSession?.let {
      if (it is UpperLatinSpan && it.a.isNotEmpty()) activeSession = UpperLatinSpan("", null)
    }
    content =
      when (state) {
        is LoadingState ->
          state.copy(optimisticInput = null, confirmedContext = null)
        is ComposingState ->
          LoadingState(state.session, state.language, state.policy, state.requestSequence)
        is DeliveringState ->
          LoadingState(state.session, state.language, state.policy, state.lastRequestSequence)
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
   * Request sequences start at 1 and grow by one per call.
   */
  private fun nextRequestSeq(): Long {
    timeoutMillis++
    return timeoutMillis
  }

  private fun nextCompositionSeq(): Long {
    compositionSeq++
    return compositionSeq
  }

  private fun updateCursorOffset(action: TypingDeliveryAction, caretFromEnd: Int?) {
    // Example: prior offset 3 and payload "你好" give 5; a caret inside the payload or an unknown
    // prior offset gives null.
    cursorOffset = when {
      action.caretFromEnd > 0 -> null
      action.boundarySpace -> action.payload.length
      caretFromEnd != null -> caretFromEnd + action.payload.length
      else -> null
    }
  }

  private fun clearEditState() {
    reset()
    content =
      when (val current = content) {
        is LoadingState -> current.copy(optimisticInput = null, confirmedContext = null)
        is ComposingState ->
          if (current.phase == CompositionMode.Association) {
            current.copy(optimisticInput = null, confirmedContext = null)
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
      requestSeq = nextRequestSeq(),
      deferSearch = deferSearch == 1,
    )
    val receipt = handleInput(action)
    // Any host post means the optimistic input no longer matches the editor.
    if (receipt.hostPostCount > 0) {
      content = when (val current = content) {
        is LoadingState -> current.copy(optimisticInput = null, confirmedContext = null)
        is ComposingState -> current.copy(optimisticInput = null, confirmedContext = null)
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
   * Idle also needs extendComposition to succeed.
   */
  fun isIdle(): Boolean =
    composer == null &&
      activeRequest == null &&
      !awaitingCommit &&
      !closed &&
      extendComposition()

  private companion object {
    private val DIGIT_RANGE: CharRange = '0'..'9'
  }
}
