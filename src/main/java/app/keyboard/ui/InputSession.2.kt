package app.keyboard.ui

import android.util.Log
import app.ime.CommitLiteral
import app.ime.ComposingState
import app.ime.CompositionMode
import app.ime.EditorBindingLease
import app.ime.EditorContextSeed
import app.ime.FailedState
import app.ime.ImeState
import app.ime.InputMethod
import app.ime.JobController
import app.ime.ReadyState
import app.ime.SwitchLanguage
import app.ime.TypingMode
import app.ime.TypingSuggestionRequest
import app.ime.TypingViewSessionLease
import app.ime.UiLanguage
import app.keyboard.ui2.LockState
import app.lexicon.staging.TypingSpellingConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class InputSession(
    val inputScope: InputScope,
    val dispatchScope: InputScope,
    val allowExtended: Boolean,
    val onResult: (InputEventKind) -> Boolean,
    val stateFlow: MutableStateFlow<KeyboardUiState>,
    val candidateEngine: CandidateList,
    val pendingActions: SampleQueue
) {
    var generation = 0L
    var candidates: List<CandidateItem> = emptyList()
    var pendingRequest: PendingSyllableFacet? = null
    var asyncJob: Job? = null
    var cursorOffset: Int? = null
    var lastCommitText: String? = null
    var editorContext: EditorContextSeed? = null
    @Volatile
    var pendingSuggestion: TypingSuggestionRequest? = null
    var closed = false
    var composer: LongPressComposer? = null
    var samePressListener: SamePressListener? = null
    var lastEventTime: Long? = null
    var inputMode: LockState? = null
    var candidateCache: TypingSpellingConfig? = null
    lateinit var spellingConfig: TypingSpellingConfig
    var activeSession: DateGroup? = null
    var pendingAction: PendingSelectedCandidate? = null
    var autoCommit: PendingAutoCommit? = null
    var sessionKey: TypingViewSessionLease? = null
    var activeKey: EditorBindingLease? = null
    var activeRange: JobController? = null
    var awaitingCommit = false
    lateinit var content: ImeState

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
        return commitDefaults(text + closing, isSymbol = true, moveCursorBack = closing.length)
    }

    fun resolvePendingSwitch() {
        val pending = composer ?: return
        val state = content as? ComposingState
        // Any mismatch between the stored composer and the current lease, session, raw input,
        // input code or English composition means the pending switch is stale, so it is discarded.
        if (activeKey != pending.key ||
            sessionKey != pending.session ||
            state?.session != pending.session ||
            state.rawInput != pending.source ||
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
        if (!commitComposition(pending.fallbackSuffix, state.rawInput)) {
            samePressListener?.onSamePress()
            reset()
            return
        }
        restoreGeneration(savedGeneration)
    }

    fun commitSegment(count: Int, text: String, toFullWidth: Boolean): Boolean {
        val span = getActiveSession() ?: return false
        val fullWidth = if (toFullWidth) toFullWidthPunctuation(UiLanguage.Chinese, text) else text
        // An empty span has no host text to replace, so the text goes through the literal-commit
        // request instead of the host commit.
        if (span.span.isEmpty()) {
            return handleInput(CommitLiteral(nextRequestSeq(), fullWidth, count)).isConfirmed()
        }
        return tryHostCommit(count, fullWidth, inputMode == LockState.Locked)
    }

    fun ensureInputCode(layout: InputMethod) {
        // Built once per composition and kept until clearComposition(false); the fuzzy pairs are
        // copied into a new set so edits here leave spellingConfig untouched.
        if (candidateCache == null) {
            val config = TypingSpellingConfig(spellingConfig.enabledFuzzyPairs.toMutableSet(), layout)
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
        pendingAction = null
        resetState()
        clearPendingFlag()
        closed = false
        autoCommit = null
        stateFlow.value = stateFlow.value.copy(
            composingHintVisible = false,
            commitPending = false,
        )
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
        val pending = pendingRequest
        if (pending?.hintRecovery != null) {
            val state = pending.hintRecovery
            // Recovery precedence: saved previousHints win; otherwise restoreOnFailure re-appends
            // the segment; otherwise the segment is dropped only if it is the last candidate.
            val updated = state.previousHints ?: if (state.restoreOnFailure) {
                candidates + state.segment
            } else if (candidates.lastOrNull() == state.segment) {
                candidates.dropLast(1)
            } else {
                candidates
            }
            candidates = updated
            lastCommitText = null
        }
        pendingRequest = null
        asyncJob = null
        stateFlow.value = stateFlow.value.copy(
            syllableFacetAnnouncement = null,
            fallbackReason = when (pending?.type) {
                PendingFacetKind.AdaptiveRefresh -> "候选刷新未完成"
                PendingFacetKind.NineGridHint -> "音节提示未应用，候选保持不变"
                else -> "拼写筛选未应用，候选保持不变"
            },
        )
        // Both hint and refresh failures rebuild the UI state; only AdaptiveRefresh then flushes
        // the held commit, after the rebuild.
        if (pending?.type == PendingFacetKind.NineGridHint || pending?.type == PendingFacetKind.AdaptiveRefresh) {
            rebuildState()
        }
        if (pending?.type == PendingFacetKind.AdaptiveRefresh) {
            flushCommit()
        }
    }

    fun tryCommitInput(): Boolean {
        enqueueIfEnabled { tryCommitInput() }?.let { return it }
        val setKey = sessionKey ?: return false
        val canEdit = isComposable()
        // Without composable input, a sensitive-only editor refuses the language switch.
        if (!canEdit && isSensitiveOnly()) {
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
                        !commitComposition(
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
                        )
                        true
                    }
                }
            }

            else -> {
                val requestId = nextRequestSeq()
                canCommitText(
                    SwitchLanguage(
                        imeSession = setKey,
                        targetLanguage = target,
                        requestId = requestId,
                        focusTuple = editorContext,
                    ),
                )
            }
        }
        if (!success) {
            return false
        }
        // Entering Chinese always drops the lock, the last event time and the active session.
        if (target == UiLanguage.Chinese) {
            inputMode = LockState.Off
            lastEventTime = null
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
        return if (getLanguage() == UiLanguage.Chinese && spellingConfig.inputCode == InputMethod.NineGrid &&
            getActiveSession() == null && isComposable() &&
            activeRange !is JobController &&
            content !is FailedState &&
            getActiveSession()?.blockedReason == null
        ) {
            InputMethod.NineGrid
        } else {
            InputMethod.Pinyin
        }
    }

    companion object {
        val DIGIT_RANGE = '0'..'9'
    }
}
