package app.keyboard.ui

import app.focus.FocusSequence
import app.ime.BookEditor
import app.ime.CandidateKind
import app.ime.CandidateOrigin
import app.ime.CandidateSource
import app.ime.CommitCandidateWithExplicitDigit
import app.ime.CommitDefault
import app.ime.CommitLiteral
import app.ime.ComposingState
import app.ime.CompositionMode
import app.ime.DeliveringState
import app.ime.DirectWrite
import app.ime.EditorBindingLease
import app.ime.EditorContextSeed
import app.ime.EngineMessage
import app.ime.FailedState
import app.ime.FieldProfile
import app.ime.ImeState
import app.ime.InputMethod
import app.ime.PrivacyLevel
import app.ime.SelectCandidate
import app.ime.SurroundingText
import app.ime.TypingMode
import app.ime.UiLanguage
import app.keyboard.ui2.LockState
import kotlinx.coroutines.flow.MutableStateFlow

internal class InputSession(
    private val userLexicon: UserLexicon?,
    private val isInputLocked: () -> Boolean,
    private val stateFlow: MutableStateFlow<KeyboardUiState>,
) {
    private var activeAsyncInput: PendingAsyncInput? = null
    private var selectionBlocked: Boolean = false
    private var stateSession: EditorBindingLease? = null
    private var state: ImeState? = null
    private var bookEditor: BookEditor? = null
    private var editorContext: EditorContextSeed? = null

    @Volatile
    private var surroundingText: SurroundingText? = null
    private var fieldProfile: FieldProfile? = null
    private var pendingCandidateUndo: PendingCandidateUndo? = null
    private var suppressAutoCommitUntilInput = false
    private var syllable: PendingSyllable? = null
    private var commitInFlight: Boolean = false
    private var keyTransform: LockState? = null
    private var editorGeneration: Long = 0L
    private var commitTimer: CommitTimer? = null
    private var activeFocusSequence: FocusSequence? = null
    private var recentCommits: List<Any?> = emptyList()

    internal fun commitCandidate(candidateId: String): Boolean {
        if (activeAsyncInput != null) return false
        if (selectionBlocked) return false
        val focusSession = stateSession ?: return false
        val current = state as? ComposingState ?: return false
        val spacePrefix = if (current.language == UiLanguage.English &&
            current.meaningSelection.shape != TypingMode.EnglishExactOnly
        ) " " else ""
        // A book editor takes the candidate text straight into its composition.
        if (bookEditor != null) {
            val candidate = current.candidates.firstOrNull { it.candidateId == candidateId } ?: return false
            val earlySelected = commitComposition(spacePrefix, candidate.candidateText, candidate.kind)
            // Marks the leading space as placed by this commit; an attaching punctuation typed
            // next with no deletion is then sent as replacing that space.
            if (earlySelected && spacePrefix.isNotEmpty()) suppressAutoCommitUntilInput = true
            return earlySelected
        }
        // This one sequence number ties the undo snapshot to the SelectCandidate message below, so
        // both describe the same pick.
        val seq = nextRequestSeq()
        val selectedCandidate = current.candidates.firstOrNull { it.candidateId == candidateId } ?: return false

        // Snapshot of the composition taken before the pick, kept only when
        // there is raw input to take back.
        val undoRaw = current.rawInput.takeIf { it.isNotEmpty() }
        val undo = if (undoRaw != null) {
            val context = editorContext
            val surrounding = surroundingText
            val profile = fieldProfile
            // Whether the user lexicon already holds this text under the candidate's key.
            val knownToLexicon = if (profile != null && profile.privacy.allowsLearning()) {
                val key = selectedCandidate.pinyinKey
                if (key != null) {
                    // The == true turns a missing lexicon, or no matching entry, into false.
                    userLexicon?.lookup(key)?.any { it.text == selectedCandidate.candidateText } == true
                } else false
            } else false
            PendingCandidateUndo(
                focusSession,
                seq,
                undoRaw,
                context,
                surrounding,
                current.inputMethod,
                selectedCandidate.pinyinKey,
                selectedCandidate.usageKey,
                selectedCandidate.userUsageId,
                knownToLexicon,
                current.composedText,
                current.boundaryContext,
                recentCommits.toList(),
            )
        } else null
        // The snapshot is stored before the commit runs so the commit path can claim it; the
        // finally block clears it only if it is still this same snapshot.
        pendingCandidateUndo = undo
        try {
            val selected = canCommitText(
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

    internal fun tryAutoCommit(): Boolean {
        if (activeAsyncInput != null) return false
        if (stateSession == null) return false
        val current = state
        if (current is DeliveringState || current is FailedState) return false
        if (selectionBlocked) return false
        if (isNineGridHinted()) return false
        clearPending()
        cancelComposition()
        val editor = getActiveSession()
        if (editor != null) {
            // A pending atomic residual blocks every commit through the active editor.
            if (editor.atomicResidual != null) return false
            // An empty mirror means nothing to commit, which counts as success.
            return editor.mirrorText.isEmpty() || tryHostCommit(0, "", keyTransform == LockState.Locked)
        }
        // No composition left means there was nothing to commit, which counts as success.
        val composing = state as? ComposingState ?: return true
        if (composing.mode != CompositionMode.Association) {
            val raw = composing.rawInput
            if (raw.isNotEmpty()) {
                // English commits its raw input literally; Chinese passes null and takes the
                // composition's default.
                return commitComposition("", if (composing.language == UiLanguage.English) raw else null)
            }
        }
        requestAssociation()
        return true
    }

    // Filter changes apply only while the explorer is expanded over a composition.
    internal fun setFacet(filter: Facet): Boolean {
        if (activeAsyncInput != null) return false
        val current = stateFlow.value
        if (!current.explorerExpanded) return false
        if (current.mode != CompositionMode.Composition) return false
        // Re-selecting the current filter succeeds without clearing pending state.
        if (current.explorerFilter == filter) return true
        clearPendingFlag()
        selectionBlocked = false
        if (syllable?.kind == PendingSyllableKind.ExplorerFacet) cancelPendingSyllable("filter-drift")
        stateFlow.value = stateFlow.value.copy(explorerScrolled = false, explorerFilter = filter)
        return true
    }

    // A digit on the Chinese nine-grid layout either commits the current
    // conversion candidate together with the digit, or is written directly.
    internal fun onDigitKey(digit: Char): Boolean {
        if (digit !in '0'..'9') return false
        if (isInputLocked()) return false
        // A non-null result from the queue ends the call with that result; null means handle it
        // now.
        enqueueAction { onDigitKey(digit) }?.let { return it }
        val focusSession = stateSession ?: return false
        if (getLanguage() != UiLanguage.Chinese) return false
        if (currentLayout() != InputMethod.NineGrid || bookEditor != null) return false
        val current = state
        if (current is FailedState || current is DeliveringState || syllable != null || commitInFlight ||
            selectionBlocked || isInputLocked()
        ) return false
        val composing = (state as? ComposingState)
            ?.takeIf { it.mode == CompositionMode.Composition && it.rawInput.isNotEmpty() }
        // With no active composition the digit is written as plain text after asking for
        // associations.
        if (composing == null) {
            requestAssociation()
            return handleInput(DirectWrite(nextRequestSeq(), digit.toString())).handled
        }
        if (composing.language != UiLanguage.Chinese) return false
        val inputMethod = composing.inputMethod
        if (inputMethod != InputMethod.NineGrid || composing.selectionPinned) return false
        val candidate = composing.currentCandidate() ?: return false
        if (candidate.kind != CandidateKind.Conversion) return false
        if (candidate.origin == CandidateOrigin.ExactInput ||
            candidate.origin == CandidateOrigin.ExactInputCaseVariant
        ) return false
        if (candidate.source == CandidateSource.ExactInput) return false
        // A candidate that already holds digits is never committed with an extra digit.
        if (candidate.candidateText.any { it in '0'..'9' }) return false
        val length = inputMethod.normalize(composing.rawInput).length
        val consumption = candidate.prefixConsumption
        // The candidate must consume the whole normalized input. Example: normalized length 3 with
        // consumption ending at 2 is refused.
        if (consumption != null && consumption.endExclusive != length) return false
        return canCommitText(
            CommitCandidateWithExplicitDigit(focusSession, candidate.candidateId, nextRequestSeq(), digit, editorContext)
        )
    }

    internal fun isSensitiveDirectOnly(): Boolean =
        fieldProfile?.privacy?.level == PrivacyLevel.SensitiveDirectOnly

    internal fun commitText(deleteCount: Int, text: String, fullWidth: Boolean): Boolean {
        var committed = text
        val current = state
        if (current is FailedState || current is DeliveringState) return false
        enqueueIfEnabled { commitText(deleteCount, text, fullWidth) }?.let { return it }
        val focusSession = stateSession ?: return false
        val editor = getActiveSession()
        if (editor != null) {
            if (editor.atomicResidual != null) return false
            return commitSegment(deleteCount, text, fullWidth)
        }
        val composing = state as? ComposingState
        if (composing != null && composing.mode == CompositionMode.Composition) {
            val raw = composing.rawInput
            if (raw.isNotEmpty()) {
                if (selectionBlocked) return false
                val language = composing.language
                if (fullWidth) committed = toFullWidthPunctuation(language, text)
                // English text other than attaching punctuation keeps the raw input as typed.
                val appendsRaw = language == UiLanguage.English &&
                    (deleteCount > 0 || committed !in ATTACHING_PUNCTUATION && committed != " ")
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
                    CommitLiteral(focusSession, nextRequestSeq(), committed, editorContext, deleteCount)
                }
                return canCommitText(message)
            }
        }
        requestAssociation()
        if (fullWidth) committed = toFullWidthPunctuation(getLanguage(), text)
        val seq = nextRequestSeq()
        // Only a pure insert of attaching punctuation can take the place of a space marked by an
        // earlier candidate commit.
        val replacesOwnedSpace = deleteCount == 0 && suppressAutoCommitUntilInput && committed in ATTACHING_PUNCTUATION
        return handleInput(DirectWrite(seq, committed, deleteCount, replacesOwnedSpace)).handled
    }

    internal fun setQuickMode(altVariant: Boolean): Boolean {
        if (activeAsyncInput != null) return false
        val current = stateFlow.value
        // Expanding needs candidates and an active composition; collapsing is always allowed.
        if (altVariant) {
            if (current.candidates.isEmpty()) return false
            if (current.mode != CompositionMode.Composition) return false
        }
        if (current.explorerExpanded == altVariant) return true
        clearPendingFlag()
        selectionBlocked = false
        if (syllable?.kind == PendingSyllableKind.ExplorerFacet) cancelPendingSyllable("surface-drift")
        stateFlow.value = stateFlow.value.copy(explorerScrolled = false, explorerExpanded = altVariant)
        return true
    }

    // Settles the pending asynchronous input if it still matches the current
    // composition; otherwise the session is reset.
    internal fun finishPendingAsyncInput(committedSeqId: Long?, forceOnSelectOnBlock: Boolean) {
        val pending = activeAsyncInput ?: return
        val current = state as? ComposingState
        val expected = pending.expectedSession
        if (fieldProfile == pending.fieldProfile &&
            stateSession == pending.focusToken &&
            (expected == null || activeFocusSequence === expected) &&
            current != null &&
            current.sessionId == pending.focusToken &&
            current.rawInput == pending.raw &&
            current.inputMethod == pending.inputMethod &&
            bookEditor == null
        ) {
            // A stale sequence id leaves the pending input in place without resetting, so a later
            // call can still settle it.
            if (committedSeqId != null && current.inputSeq != committedSeqId) return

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

    internal fun commitSpace(): Boolean {
        val focusSession = stateSession ?: return false
        val editor = getActiveSession()
        if (editor != null) {
            if (editor.atomicResidual != null) return false
            // With nothing mirrored, space is written as text; otherwise it only commits the host
            // text and adds no space.
            return if (editor.mirrorText.isEmpty()) {
                handleInput(DirectWrite(nextRequestSeq(), " ")).handled
            } else {
                tryHostCommit(0, "", keyTransform == LockState.Locked)
            }
        }
        val composing = state as? ComposingState
        if (composing != null && composing.mode == CompositionMode.Composition && composing.rawInput.isNotEmpty()) {
            if (bookEditor != null) {
                return commitComposition(" ")
            }
            // Checked after the book-editor branch, so a book editor commits even while selection
            // is blocked.
            if (selectionBlocked) return false
            return canCommitText(CommitDefault(focusSession, nextRequestSeq(), editorContext))
        }
        requestAssociation()
        return handleInput(DirectWrite(nextRequestSeq(), " ")).handled
    }
}
