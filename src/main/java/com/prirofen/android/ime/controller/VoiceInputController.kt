package com.prirofen.android.ime.controller

import android.content.ClipData
import android.util.Log
import android.view.inputmethod.InputConnection
import app.asr.EditorIdentity
import app.asr.PendingVoiceStore
import app.asr.SessionPhase
import app.asr.SessionSnapshot
import app.asr.VoiceSessionController
import app.asr.writeResultReporter
import java.util.concurrent.atomic.AtomicBoolean
import app.history.dao.DaoHolder
import app.lexicon.UserTermRepository
import com.prirofen.android.ime.binding.EditorBinding
import com.prirofen.android.ime.connection.InputConnectionHolder
import com.prirofen.android.ime.connectivity.NetworkStatus
import app.settings.EnabledState
import com.prirofen.android.ime.data.LanveVelRuntimeSettingsRepository
import com.prirofen.android.ime.field.InputFieldInfo
import com.prirofen.android.ime.history.ProperNounCandidateCollector
import com.prirofen.android.ime.lexicon.BuiltinLexiconRepository
import com.prirofen.android.ime.prompt.CleanR1ScenePromptSwitchSource
import com.prirofen.android.ime.voice.KeyboardMode
import com.prirofen.android.ime.voice.VoiceMessage
import com.prirofen.android.ime.voice.VoicePhase
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** An error the voice panel shows. */
data class VoiceError(val kind: VoiceErrorKind, val message: VoiceMessage)

/** What the voice keyboard shows. */
data class VoiceUiState(
    val phase: VoicePhase = VoicePhase.Idle,
    val layout: KeyboardMode = KeyboardMode.Voice,
    val panelExpanded: Boolean = false,
    val editorLocked: Boolean = false,
    val editorAttached: Boolean = false,
    val toast: String? = null,
    val error: VoiceError? = null,
    val retryPanelVisible: Boolean = false,
    val composingVisible: Boolean = false,
    val awaitingSelectionSync: Boolean = false,
) {
    /** The keyboard shown: the layout; none while locked (the letter keys come from the layout key, as in any field). */
    val keyboardMode: KeyboardMode?
        get() = if (editorLocked) null else layout
}

/** Text a dictation put into an editor and waits to see confirmed by the selection. */
data class PendingInsertion(val editor: EditorIdentity, val text: String, val end: Int, val applied: Boolean = false)

/** A failed dictation kept for another try, in the editor it was meant for (null: any editor). */
data class PendingRetry(val sessionId: String, val editor: EditorIdentity?)

/**
 * The voice keyboard's controller: which editor it writes to, what the panel shows, and the
 * dictation (recorded and recognized by [voice], the app's voice session).
 */
class VoiceInputController(
    private val scope: CoroutineScope,
    private val connection: () -> InputConnection?,
    private val providerFactory: ProviderFactory,
    private val runtimeSettings: LanveVelRuntimeSettingsRepository,
    private val historyRepository: DaoHolder,
    private val saveDecision: StateFlow<EnabledState>,
    private val userTermRepository: UserTermRepository,
    private val builtinLexicon: BuiltinLexiconRepository,
    private val scenePromptSwitch: CleanR1ScenePromptSwitchSource,
    private val clipboard: () -> ClipData?,
    val directInput: DirectInputController,
    private val networkStatus: StateFlow<NetworkStatus>,
    private val pendingStore: PendingVoiceStore,
    private val historyWriteScope: CoroutineScope,
    private val appVersionStore: AppVersionStore,
    val previewController: LivePreviewController?,
    val audioSession: AudioSessionKeeper?,
    private val collector: ProperNounCandidateCollector,
    private val modePolicy: LanveVelRuntimeModePolicy,
) {
    val lock = Any()
    val defaults = VoiceUiState()
    val mutableState = MutableStateFlow(defaults)
    val state: StateFlow<VoiceUiState> = mutableState.asStateFlow()

    /** The app's voice session: records, recognizes, keeps failed audio for a retry; off the main thread. */
    val voice: VoiceSessionController = providerFactory.createSession(pendingStore, CoroutineScope(scope.coroutineContext + Dispatchers.Default))
        .also { it.modelRepository = historyRepository; it.dataFlow = networkStatus; it.bindingSource = { currentEditorIdentity() }; it.resumeRetry = ::resumePendingRetry }
        .also { voice -> previewController?.let { voice.attachPreview(it, providerFactory.engineSelector) } }

    init {
        // Each new settings value goes to the voice session (StateSyncLambda: taken while no session runs, its snapshot's part always).
        @Suppress("UNCHECKED_CAST")
        scope.launch { providerFactory.settings.collectLatest(app.asr.StateSyncLambda(voice, null) as suspend (app.settings.AppSettings) -> Unit) }
        // A dictation the keyboard's voice key ran (its press reserved the session: startTiming) goes into the
        // bound editor when it completes, as the mic key's does.
        scope.launch {
            voice.uiState.collect { value ->
                val s = value as SessionSnapshot
                // A new dictation is previewed again, whatever the user's typing cancelled before it.
                if (s.phase == SessionPhase.Listening && s.sessionId != null) previewController?.begin(s.sessionId)
                val target = editorBinding
                val text = s.partialText
                if (s.phase == SessionPhase.Completed && s.sessionId != null && s.sessionId == voice.startTiming?.sessionId &&
                    s.sessionId != keyCommitted && processingTarget == null && target != null && !text.isNullOrEmpty()) {
                    keyCommitted = s.sessionId
                    commitDictation(target, currentEditorIdentity(), localCleanup(text))
                } else if (s.phase == SessionPhase.Error && s.pendingRetry != null && s.sessionId != null && s.sessionId == voice.startTiming?.sessionId && processingTarget == null) {
                    // Its audio kept, the failed dictation waits to be sent again, for the editor it was meant for.
                    pendingRetry = PendingRetry(s.sessionId, currentEditorIdentity())
                    retryPanelVisible = true
                    updateState(mutableState) { it.copy(retryPanelVisible = true) }
                } else if (s.phase == SessionPhase.Cancelled && pendingRetry != null && voice.artifactStore2.findArtifactByTime(System.currentTimeMillis(), { true }) == null) {
                    // The kept dictation was dropped with its session (the voice key's long press).
                    clearPendingRetry("user_cancelled")
                }
            }
        }
    }

    /** The local clean-up of a dictation's text for the field's scene (the service's VoiceActionHandler kind 0). */
    var localCleanup: (String) -> String = { it }

    /** The last key-started session whose text went into the editor. */
    private var keyCommitted: String? = null

    var editorBinding: EditorBinding? = null
    var fieldInfo: InputFieldInfo? = null
    var pendingInsertion: PendingInsertion? = null
    var pendingRetry: PendingRetry? = null
    @Volatile var retryPanelVisible = false
    @Volatile var selectionUpdatesSuspended = false

    /** The editor a running recognition writes to; processingTarget is its binding. */
    var processingEditor: EditorIdentity? = null
    var processingTarget: EditorBinding? = null
    var processingJob: Job? = null
    val generationCounter = AtomicLong()
    var invalidatedGeneration: Long? = null

    var prefetchJob: Job? = null
    var draftText = ""
    var pendingCommitText: String? = null
    var pendingCommitRange: SelectionRange? = null
    var lastCommittedText: String? = null
    var lastCommitRange: SelectionRange? = null
    var undoText: String? = null
    var undoRange: SelectionRange? = null
    var rewriteSource: String? = null
    var rewriteTarget: SelectionRange? = null
    var rewriteJob: Job? = null
    var enhanceRequestId: String? = null
    private var errorClearJob: Job? = null

    /** The composing text a dictation left in the editor, until the editor confirms it. */
    val composingTracker = ComposingTracker()

    fun clearPendingInsertion() {
        pendingInsertion = null
    }

    /** The pending insertion is confirmed when the text before the cursor ends with it. */
    fun selectionMatches(pending: PendingInsertion): Boolean {
        val before = connection()?.getTextBeforeCursor(pending.text.length, 0) ?: return false
        return before.toString() == pending.text
    }

    fun currentEditorIdentity(): EditorIdentity? {
        val binding = editorBinding ?: return null
        val info = fieldInfo ?: return null
        return EditorIdentity(System.identityHashCode(binding), info.inputType, info.imeOptions, info.packageName, info.sensitive)
    }

    /** Publishes whether an editor is bound and whether it is a password field. */
    fun publishEditorState() {
        updateState(mutableState) { it.copy(editorAttached = editorBinding != null) }
    }

    /** Commits a recognized [text] to [target] (the editor [editor]), into the history as the settings say. */
    private fun commitDictation(target: EditorBinding, editor: EditorIdentity?, text: String) {
        val connection = (target.target as InputConnectionHolder).connection
        // An edit-mode dictation's answer replaces the text it edited (the selection, else the field's whole text).
        voice.editRange?.let { connection?.setSelection(it.first, it.last + 1) }
        val committed = connection?.commitText(text, 1) == true
        // The dictation goes into the history as the settings say, committed to the editor or not.
        if (providerFactory.settings.value.saveHistory) {
            val entry = voice.historyEntry(text, committed)
            historyWriteScope.launch { writeResultReporter(voice, entry, AtomicBoolean()) }
        }
        if (committed) {
            lastCommittedText = text
            // The dictated Latin words go to the proper-noun collector, as typed ones do.
            collector.currentContext()?.let { context ->
                val words = Regex("[A-Za-z]+").findAll(text).map { it.value }.toList()
                if (words.isNotEmpty()) collector.submit(words, context)
            }
            if (editor != null) {
                synchronized(lock) { pendingInsertion = PendingInsertion(editor, text, text.length) }
            }
        }
    }

    /** A running recording is cancelled; its audio is dropped. */
    fun cancelCapture() {
        val phase = mutableState.value.phase
        if (phase == VoicePhase.Listening || phase == VoicePhase.Stopping) {
            voice.cancel()
            updateState(mutableState) { it.copy(phase = VoicePhase.Idle) }
        }
    }

    /** Gives up the dictation (recording and recognition) and drops its draft. */
    fun abandonSession(reason: String) {
        processingJob?.cancel()
        processingJob = null
        processingEditor = null
        processingTarget = null
        voice.cancel()
        draftText = ""
        emitEvent("session_abandoned", mapOf("reason" to reason))
        updateState(mutableState) { it.copy(phase = VoicePhase.Idle) }
    }

    /** Stops the running recognition; its result goes nowhere. */
    fun abortProcessing() {
        processingJob?.cancel()
        processingJob = null
        processingEditor = null
        processingTarget = null
        updateState(mutableState) { if (it.phase == VoicePhase.Idle) it else it.copy(phase = VoicePhase.Idle) }
    }

    /** Keeps the recorder between dictations, or lets it go. */
    fun setKeepAlive(keep: Boolean) {
        if (!keep) audioSession?.release()
    }

    /** The editor binding changed: the voice session's events name the new editor. */
    fun syncEditorBinding() {
        voice.logEvent("editor_bound", mapOf("field" to fieldInfo?.packageName))
        voice.bindingSource = ::currentEditorIdentity
        // The editor the session writes into, as the keyboard's layout key, typeset and scene prompt read it.
        synchronized(voice.lock) { voice.currentScene = fieldInfo?.let { app.capture.CaptureConfig(it.packageName, it.inputType, it.imeOptions, it.sensitive) } }
        voice.updateIdleActions()
        voice.inputConnection = editorBinding?.target as? com.prirofen.android.ime.connection.InputConnectionHolder
        if (prefetchJob?.isActive != true) startPrefetch()
    }

    /**
     * Loads the user's terms ahead of the next dictation, and the acronyms of the built-in terms while the built-in lexicon
     * is on: the voice session's rewrite takes them ([VoiceSessionController.activeSteps], [VoiceSessionController.acronyms]).
     */
    fun startPrefetch() {
        @Suppress("UNCHECKED_CAST")
        prefetchJob = scope.launch {
            voice.activeSteps = userTermRepository.getTerms() as List<app.lexicon.UserTerm>
            voice.acronyms = app.rewrite.Acronyms.collectAcronyms(builtinLexicon.getTerms())
        }
    }

    fun clearPendingRetry(reason: String) {
        if (pendingRetry == null) return
        pendingRetry = null
        logRetry("voice_retry_cleared", mapOf("reason" to reason))
        dismissRetryPanel()
    }

    /** Sends the kept audio again; the text goes into the current editor. */
    fun resumePendingRetry() {
        val retry = pendingRetry ?: return
        logRetry("voice_retry_resumed", mapOf("sessionId" to retry.sessionId))
        updateState(mutableState) { it.copy(phase = VoicePhase.Transcribing, error = null) }
        processingEditor = retry.editor
        processingTarget = editorBinding
        processingJob = scope.launch {
            val text = (voice.retryVoiceRecognition() as? String)?.let(localCleanup)
            // Audio no longer kept (sent, or expired) leaves nothing to retry.
            if (text == null && voice.artifactStore2.findArtifactByTime(System.currentTimeMillis(), { true }) == null) clearPendingRetry("retry_unavailable")
            val target = processingTarget
            if (text != null && target != null) {
                val written = (target.target as InputConnectionHolder).connection?.commitText(text, 1) == true
                if (written) {
                    lastCommittedText = text
                    keyCommitted = retry.sessionId
                    pendingRetry = null
                    dismissRetryPanel()
                }
            }
            processingTarget = null
            updateState(mutableState) { it.copy(phase = VoicePhase.Idle) }
        }
    }

    fun logRetry(event: String, fields: Map<String, Any?>) {
        Log.i("VImeRetry", "$event $fields")
    }

    fun emitEvent(name: String, fields: Map<String, Any?>) {
        voice.logEvent(name, fields + ("appVersion" to appVersionStore.currentVersion))
    }

    /** The state after a dictation was cut off by a change of editor. */
    fun interruptedState(state: VoiceUiState, info: InputFieldInfo, message: VoiceMessage): VoiceUiState =
        state.copy(
            phase = VoicePhase.Idle,
            error = VoiceError(VoiceErrorKind.InputInterrupted, message),
            retryPanelVisible = retryPanelVisible,
        )

    /** The state once an editor is bound. */
    fun attachedState(state: VoiceUiState): VoiceUiState = state.copy(editorAttached = true, editorLocked = false)

    fun scheduleErrorClear(delayMs: Long) {
        errorClearJob?.cancel()
        errorClearJob = scope.launch {
            delay(delayMs)
            updateState(mutableState) { it.copy(error = null) }
        }
    }

    fun dismissRetryPanel() {
        retryPanelVisible = false
        updateState(mutableState) { it.copy(retryPanelVisible = false) }
    }

    /** Back to ready: an error of the last editor is cleared, the panel shows the retry only if one waits. */
    fun restoreReadyState() {
        updateState(mutableState) {
            if (it.phase != VoicePhase.Idle) it else it.copy(error = null, retryPanelVisible = pendingRetry != null && retryPanelVisible)
        }
    }

    /** A changed field starts on the default layout. */
    fun applyFieldInfo(info: InputFieldInfo, changed: Boolean) {
        updateState(mutableState) {
            it.copy(layout = if (changed) defaults.layout else it.layout)
        }
    }

    /** A field that takes no text: the voice keys are locked. */
    fun onUnsupportedField() {
        dismissRetryPanel()
        updateState(mutableState) { it.copy(editorLocked = true) }
    }

    fun resetTransientState() {
        errorClearJob?.cancel()
        selectionUpdatesSuspended = false
        draftText = ""
        updateState(mutableState) { it.copy(composingVisible = false, awaitingSelectionSync = false) }
    }

    /** The input view went away: a recording stops and its audio is recognized as usual. */
    suspend fun onInputViewHidden() {
        if (mutableState.value.phase == VoicePhase.Listening) {
            voice.stopSession()
            updateState(mutableState) { it.copy(phase = VoicePhase.Transcribing) }
        }
    }

    /**
     * The composing span a dictation left: active while one stands; reconciled once the editor's
     * binding is the one it was written to, which ends it.
     */
    inner class ComposingTracker {
        var editor: EditorIdentity? = null

        fun isActive(): Boolean = editor != null

        fun reconcile(binding: EditorBinding?, identity: EditorIdentity?): Boolean {
            val written = editor ?: return false
            if (binding == null || identity == null || !written.matchesFormat(identity)) return false
            (binding.target as InputConnectionHolder).connection?.finishComposingText()
            editor = null
            return true
        }
    }

    companion object {
        /** Applies [transform] to the state, again if another writer got there first. */
        fun updateState(flow: MutableStateFlow<VoiceUiState>, transform: (VoiceUiState) -> VoiceUiState) {
            while (true) {
                val current = flow.value
                if (flow.compareAndSet(current, transform(current))) return
            }
        }
    }
}
