package app.keyboard.ui

import app.ime.ComposingState
import app.ime.CompositionMode
import app.ime.DeliveringState
import app.ime.EditorBindingLease
import app.ime.EditorPolicySnapshot
import app.ime.ImeState
import app.ime.InputMethod
import app.ime.LetterLayoutTable
import app.ime.LoadingState
import app.ime.SelectionFailure
import app.ime.UiLanguage
import app.keyboard.ui2.LockState
import app.keyboard.ui2.resolveShiftTap
import app.lexicon.staging.InterpretationKind
import app.lexicon.staging.PinyinSpellingEngine
import app.lexicon.staging.ScoredEdge
import app.lexicon.staging.TypingSpellingConfig
import app.voiceinput.VoiceInputUtils
import kotlinx.coroutines.flow.MutableStateFlow

class InputSession(
    val canPerform: (ActionKind) -> Boolean,
    val stateFlow: MutableStateFlow<State>,
    val compositionTracker: CompositionTracker
) {
    var lastInputTime: Long = 0L
    var callback: InputCallback? = null
    var lastCommitTime: Long = 0L
    var active: Boolean = false
    var eventSink: ExtensionStateSupplier? = null
    var eventBus: FineAccuracyEventBus? = null
    var sessionStartTime: Long = 0L
    var activeRange: SelectionFailure? = null
    var shiftLockTime: Long? = null
    var dictionary: PinyinSpellingEngine? = null
    var candidateCache: TypingSpellingConfig? = null
    var autoCorrect: Boolean = false

    // User override of the auto-correct setting; null falls back to autoCorrect.
    @Volatile
    var cachedFlag: Boolean? = null
    var viewHandle: D0.q_2? = null
    var editorPolicy: EditorPolicySnapshot? = null
    var activeKey: EditorBindingLease? = null
    var lastCommitText: String? = null
    var visible: Boolean = false
    var cachedResult: Segment? = null
    var lastText: String? = null
    var viewSession: ViewSession? = null
    var cursorOffset: Int? = null
    lateinit var content: ImeState
    val pendingActions = ArrayDeque<() -> Unit>()
    lateinit var shiftState: LockState
    lateinit var inputTarget: InputTarget
    lateinit var fallbackLexicon: TypingSpellingConfig
    var candidates: List<NineGridHintSegment> = emptyList()
    var cachedCandidates: Any? = null
    var cachedCandidatesForKey: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun getCandidates(input: String): List<Candidate2> {
        val composing = content as? ComposingState
        if (composing != null && composing.policy == InputMethod.NineGrid) {
            // When no nine-grid word is handled but hint segments already exist, the list stays
            // empty rather than offering syllable hints over them.
            if (!handleNineGridWord(input, composing.policy) && candidates.isNotEmpty()) {
                return emptyList()
            }
            // The cache key covers the raw digits and every hint segment, so changing any
            // segment's start, end or digits recomputes. lastCommitText serves as this key here.
            val key = input + "|" + candidates.joinToString(",") { "${it.start}:${it.end}:${it.digits}" }
            if (key == lastCommitText) {
                return cachedCandidates as List<Candidate2>
            }
            val engine = dictionary ?: return emptyList()

            val hinted = VoiceInputUtils.parseHintedText(input, candidates)
            val baseHints = hinted.segmentDigits
            val pos = hinted.cursor

            val syllables = PinyinSpellingEngine.findCandidates(engine, baseHints)
            val hints = syllables.map { segment ->
                val hintInfo = NineGridHintSegment(
                    start = pos,
                    end = pos + segment.consumedDigits,
                    digits = segment.letters,
                    rawLength = input.length
                )
                // Each candidate appends its own segment to the already parsed hints, so the
                // earlier segments stay in its hint text.
                val quoteHints = hinted.baseHints + hintInfo
                Candidate2(
                    symbol = segment.letters,
                    hint = VoiceInputUtils.applyQuoteHints(input, quoteHints),
                    kind = CandidateKind.SyllableHint,
                    segmentLength = pos + segment.consumedDigits,
                    isSelected = hinted.selectedLetters == segment.letters
                )
            }

            lastCommitText = key
            cachedCandidates = hints
            return hints
        }

        // A segmentation result only applies to the composition it was requested for.
        val segment = cachedResult?.takeIf { composing != null && it.sequence == composing.requestSequence }
        val segmentedInput = if (segment != null) {
            segment.text
        } else {
            composing?.takeIf { it.rawInput == input }?.segmentedInput?.takeIf { it != input }
        }
        val corrections = candidateCache ?: fallbackLexicon
        val enabledTypos = corrections.enabledFuzzyPairs
        // The cache key covers the input, the segmented form and the enabled fuzzy codes. Toggling
        // one fuzzy pair invalidates the cached list.
        val key = "$input|${segmentedInput.orEmpty()}|${p3.n_2.c1(enabledTypos.map { it.inputCode }).joinToString(",")}"
        if (key == lastText) {
            return cachedCandidatesForKey as List<Candidate2>
        }
        val engine = dictionary ?: return emptyList()

        val explicitPrefix = segmentedInput?.let { L3.q_2.l1(it, '\'') }
        // A fresh segmentation result limits the explicit prefix to its end offset. Otherwise the
        // prefix length is used, capped at the input length.
        val explicitPrefixSegmentLength = when {
            explicitPrefix == null -> 0
            segment != null -> minOf(input.length, segment.end)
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
                val syllables = engine.syllables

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
                for (neighbor in LetterLayoutTable.neighborsOf(initialLetter)) {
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

                for ((code, pairs) in PinyinSpellingEngine.correctionMap) {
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

                p3.n_2.i1(edges.values)
            }
        } else {
            emptyList()
        }

        val result = results
            .map { edge ->
                val consumed = edge.consumed.coerceAtMost(autocorrectInput.length)
                val remainingInput = autocorrectInput.substring(consumed)
                // The unconsumed tail follows after an apostrophe.
                val hint = if (remainingInput.isEmpty()) edge.syllable else "${edge.syllable}'$remainingInput"
                val symbol = explicitSegmentPrefix + hint
                val cleanedSymbol = buildString {
                    for (char in symbol) {
                        if (char != '\'') append(char)
                    }
                }
                Candidate2(
                    symbol = edge.symbol,
                    hint = symbol,
                    kind = if (cleanedSymbol == input) {
                        CandidateKind.ExplicitSegmentation
                    } else {
                        CandidateKind.VariantInterpretation
                    },
                    segmentLength = appendedInput?.length ?: consumed,
                    isSelected = false
                )
            }

        // The first candidate with a given hint wins, so the earlier edge order decides.
        val deduped = result.distinctBy { it.hint }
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
        // While a callback is set, the tap is queued or refused instead of being applied here.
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
        val next = resolution.state
        if (getLanguage() == UiLanguage.Chinese) {
            val draft = getActiveSession()
            // In Chinese, a tap that neither enters nor leaves Locked commits any draft, or else
            // switches to direct input. Shift then goes to Off, and the resolved state is dropped.
            if (draft != null && previous != LockState.Locked && next != LockState.Locked) {
                val currentDraft = getActiveSession()
                if (currentDraft != null && currentDraft.text.length > 0) {
                    // A failed commit leaves the shift state and lock time as they were.
                    if (!tryHostCommit(0, "", false)) {
                        return false
                    }
                } else {
                    inputTarget = DirectInput
                    rebuildState()
                }
                shiftState = LockState.Off
                shiftLockTime = null
                val flow = stateFlow
                flow.value = flow.value.copy(shiftState = shiftState)
                return true
            }
            // Leaving caps lock commits a pending draft first. If that fails, shift stays Locked.
            if (previous == LockState.Locked && next == LockState.Off) {
                val currentDraft = getActiveSession()
                if (currentDraft != null && currentDraft.text.length > 0 && !tryHostCommit(0, "", false)) {
                    return false
                }
                inputTarget = DirectInput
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
        shiftLockTime = resolution.lockTime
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
            editorPolicy?.policy?.hasLocalSuggestions() == true &&
            getLanguage() == UiLanguage.Chinese &&
            inputTarget is DirectInput &&
            activeRange == null &&
            currentLayout() == InputMethod.Pinyin
    }

    fun resetComposition() {
        val key = activeKey
        val rawText = getComposingText()
        when {
            // While delivering, the tracker releases the lease if the user forced auto-correct on,
            // and otherwise cancels.
            key != null && content is DeliveringState -> {
                if (cachedFlag == true) compositionTracker.release(key) else compositionTracker.cancel()
            }

            key != null && rawText.isNotEmpty() -> {
                // If auto-correct is off or the request is refused, the composition falls back to
                // release or cancel and drops its stale touch evidence.
                if (!shouldAutoCorrect() || compositionTracker.request(key, rawText) == null) {
                    if (cachedFlag == true) compositionTracker.release(key) else compositionTracker.cancel()
                    (content as? ComposingState)
                        ?.takeIf { it.touchEvidence != null }
                        ?.let { content = it.copy(touchEvidence = null) }
                }
            }

            else -> {
                compositionTracker.cancel()
                // With no binding or no composing text, the user override is also cleared.
                cachedFlag = null
            }
        }
    }

    fun enqueueIfEnabled(block: () -> Unit): Boolean? {
        // A null result means no callback exists and the caller should act directly. False means
        // the action was refused.
        if (callback == null) return null
        if (!canPerform(ActionKind.Irreversible)) return false
        return enqueueAction(block)
    }

    fun enqueueAction(block: () -> Unit): Boolean? {
        if (callback == null) return null
        // The queue holds at most 64 actions. Further actions are refused rather than evicting
        // older ones.
        if (pendingActions.size >= ACTION_QUEUE_LIMIT) return false
        pendingActions.addLast(block)
        return true
    }

    private companion object {
        const val ACTION_QUEUE_LIMIT = 64
    }
}
