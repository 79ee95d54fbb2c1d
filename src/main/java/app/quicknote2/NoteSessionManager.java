package app.quicknote2;

import android.content.Context;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the quick-note session: the recording state the service, the keyboard and the screens
 * show, the note store, the jobs that organise and lay notes out, and the ids the screens focus.
 * One instance lives in the application component (QuickNoteController there); the service, the
 * screens and the keyboard all read the same one.
 */
public final class NoteSessionManager {
    public final Context context;
    public final QuickNoteStore noteStore;
    /** The speech service the recorded audio goes to (QuickNoteAsrService wraps its own). */
    public final app.asr.SpeechProviderService asrService;
    /** Speech and organising for quick notes (QuickNoteAsrService, which the component sets). */
    public RewriteEngine backend;
    public final app.settings.ServiceStateSource settingsRepository;
    /** The quick-note preferences: the form of a new note, pause on silence. */
    public SettingsStore cachePolicy;
    /** The microphone the captures read. */
    public final app.audio.RecordingManager recordingManager;
    /** The level meter of the capture running (bars and quiet time), and its last reading. */
    public RecordingSession progressTracker = new RecordingSession();
    public final MutableStateFlow<QuickNoteLevels> progressFlow = StateFlowKt.MutableStateFlow(QuickNoteLevels.EMPTY);
    /** The clock the capture saves its progress by. */
    public final Function0<Long> sizeLimiter = ElapsedRealtimeReference.INSTANCE;
    /** Whether a long quiet stretch pauses the capture (the pause-on-silence preference). */
    public final Function0<Boolean> retryPolicy;
    /** Outlives any screen or the service: jobs launched here finish after they go. */
    public final CoroutineScope scope = O3.w_2.b(W2.D0_2.P(O3.w_2.c(), T3.m_2.a.i));

    private final R3.e0_2 _uiState = R3.P_2.c(new QuickNoteRecordingState(73, null, null, false));
    /** The recording state as the Kotlin jobs write it. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<QuickNoteRecordingState> uiState = (MutableStateFlow) _uiState;
    /** The recording state: note being recorded, paused, closing, elapsed time, preview, message. */
    public final R3.K_2 uiStateFlow = new R3.K_2(_uiState);
    private final R3.e0_2 _pendingNoteIds = R3.P_2.c(kotlin.collections.SetsKt.emptySet());
    /** Ids of the notes whose recording still waits to be transcribed or organised. */
    public final R3.K_2 pendingNoteIdsFlow = new R3.K_2(_pendingNoteIds);
    private final R3.e0_2 _busyIds = R3.P_2.c(kotlin.collections.SetsKt.emptySet());
    /** Ids of the notes being organised right now. */
    public final R3.K_2 busyIds = new R3.K_2(_busyIds);
    /** The note list as the store holds it. */
    public final R3.K_2 notesFlow;
    /** The note open on the product (page) screen, sent again whenever it changes. */
    public final R3.e0_2 focusedNote = R3.P_2.c(null);
    /** Keys of the layout jobs running (activeJobs), as a state the screens observe. */
    public final R3.e0_2 activeKeys = R3.P_2.c(kotlin.collections.SetsKt.emptySet());
    public final R3.e0_2 unlockRequired = R3.P_2.c(Boolean.FALSE);

    /** Organise and rewrite jobs by note id. */
    public final LinkedHashMap<String, kotlinx.coroutines.Job> organizeJobs = new LinkedHashMap<>();
    /** Layout jobs by note id. */
    public final LinkedHashMap activeJobs = new LinkedHashMap();

    /** The QuickNoteService while it runs (it sets and clears itself here). */
    public android.app.Service quickNoteService;
    public Capture currentJob;
    /** The draft's autosave (first the session's start-up, SessionWarmup); a recording waits for it before it reads the note. */
    public kotlinx.coroutines.Job autoSaveJob = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(kotlin.Unit.INSTANCE);
    /** Ids of the notes whose recording a killed process left open (restored at start as Interrupted). */
    public final MutableStateFlow<Set<String>> restoredIds = StateFlowKt.MutableStateFlow(kotlin.collections.SetsKt.emptySet());
    /** Set once the start-up restore and purge are done. */
    public final MutableStateFlow<Boolean> busyFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The note deleted last while its delete can still be undone (ResumeSaveJob sets it, its undo EventSink clears it). */
    public final MutableStateFlow<String> pendingErrorNote = StateFlowKt.MutableStateFlow(null);
    /** Carries out that delete once the undo time is over (AutoSaveJob). */
    public kotlinx.coroutines.Job cleanupJob;
    /** How long a delete can be undone, in ms (the long snackbar's time). */
    public long timeoutMs = 10_000L;
    public O3.n0_2 transcriptionJob;
    public O3.n0_2 organizeJob;
    /** The rewrite request that owns the note being rewritten (StartNoteRequest sets it, RewriteNoteJob clears it). */
    public CandidateRequest pendingEdit;
    /** A rewrite's result waiting to be previewed and applied (RewriteNoteJob sets it). */
    public final MutableStateFlow<Candidate> eventBus = StateFlowKt.MutableStateFlow(null);
    /** The organising service's consent the note screen asks for (its dialog shows the request); null when none waits. */
    public final MutableStateFlow<ServiceHolder> organizationConsent = StateFlowKt.MutableStateFlow(null);
    /** A rewrite that failed, to be retried from the preview (RewriteNoteJob sets it, launchProviderPipeline takes it). */
    public final MutableStateFlow<PendingFailure> pendingFailureStateFlow = StateFlowKt.MutableStateFlow(null);
    /** The term corrections a note edit saves into the user lexicon and its undo drops again (the component sets it). */
    public TermCorrector termMemory;
    public String productNoteId;
    public String homeNoteId;
    public Function1 onFocusChanged = AlwaysFalseFilter.INSTANCE;
    /** Whether a once-only hint (FeatureFlag) is still to be shown; set from the quick-note preferences. */
    public Function1 isFeatureEnabled;
    public String lastMessage;
    public boolean dirtyFlag;
    public boolean active;
    public boolean screenStarted;

    public NoteSessionManager(Context context, QuickNoteStore noteStore, app.asr.SpeechProviderService asrService, app.settings.ServiceStateSource settingsRepository) {
        this.context = context;
        this.noteStore = noteStore;
        this.asrService = asrService;
        this.settingsRepository = settingsRepository;
        this.cachePolicy = new SettingsStore(context);
        this.recordingManager = new app.audio.RecordingManager(context.getSystemService(android.media.AudioManager.class));
        this.retryPolicy = () -> (Boolean) cachePolicy.pauseOnSilence.getValue();
        // The read-only view of the store's list, over the list's own state flow (R3.e0_2, as its readers take it).
        this.notesFlow = new R3.K_2(noteStore.notesState);
    }

    /** Sets the quick-note preferences the component shares with the settings page (ServiceProvider's controller.preferences); returns this session. */
    public final NoteSessionManager withPreferences(SettingsStore preferences) {
        this.cachePolicy = preferences;
        return this;
    }

    /** Sets the term memory the component builds over the user terms; returns this session. */
    public final NoteSessionManager withTermMemory(TermCorrector termMemory) {
        this.termMemory = termMemory;
        return this;
    }

    /** Sets the speech and organising backend the component builds (QuickNoteAsrService); returns this session. */
    public final NoteSessionManager withBackend(RewriteEngine backend) {
        this.backend = backend;
        return this;
    }

    /** Starts the session: notes a killed process left recording are restored first (SessionWarmup); a recording waits for it. */
    public final NoteSessionManager start() {
        autoSaveJob = O3.w_2.u(scope, null, null, new SessionWarmup(this), 3);
        return this;
    }

    // The suspend members as the compiled continuations re-enter them; their bodies are in NoteSessionJobs.kt.
    public final Object shouldTranscribe(kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return NoteSessionJobsKt.shouldTranscribe(this, continuation);
    }

    public final Object isAsrReady(kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return NoteSessionJobsKt.isAsrReady(this, continuation);
    }

    public final Object flushPendingNote(PauseReason reason, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return NoteSessionJobsKt.flushPendingNote(this, reason, continuation);
    }

    public final Object isNoteReady(QuickNote note, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return NoteOrganizeJobsKt.isNoteReady(this, note, continuation);
    }

    public final Object startAutoOrganize(String noteId, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return NoteOrganizeJobsKt.startAutoOrganize(this, noteId, continuation);
    }

    /** The note's organising is asked for (NoteIdTask kind 3): a running organise job of it is kept, else one starts. */
    public final void dispatchOrganize(String noteId) {
        NoteOrganizeJobsKt.ensureOrganizeJob(this, noteId, false);
    }

    public final Object applyWordCorrection(String noteId, long revision, String originalText, String replacementText, Set affectedIds, boolean includeGlobalRules, kotlin.coroutines.Continuation<? super String> continuation) {
        return NoteSessionJobsKt.applyWordCorrection(this, noteId, revision, originalText, replacementText, affectedIds, includeGlobalRules, continuation);
    }

    public static Object getActiveService(NoteSessionManager manager, QuickNote note, kotlin.coroutines.Continuation<Object> continuation) {
        return NoteOrganizeJobsKt.getActiveService(manager, note, continuation);
    }

    public static Object prepareRecording(NoteSessionManager manager, String noteId, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return NoteSessionJobsKt.prepareRecording(manager, noteId, continuation);
    }

    /** The note's layout is dropped (a stale one too) after its empty segments are pruned; SaveDraftCoroutine.kt. */
    public static Object saveDraft(NoteSessionManager manager, String noteId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return SaveDraftCoroutineKt.saveDraft(manager, noteId, continuation);
    }

    /**
     * An organising or rewrite start the screens ask for (DeferredAction, NoteActionTask,
     * NoteGenerationStarter): it runs on the main thread once the session's pending save
     * (autoSaveJob) is done, so the job reads the note as last saved; NoteSessionJobs.kt.
     */
    public final void recordCorrection(String noteId, Function0 action) {
        NoteSessionJobsKt.recordCorrection(this, noteId, action);
    }

    /** The rewrite of the note into another form (StartNoteRequest: RewriteNoteJob unless one runs); keepSegments rewrites from the transcripts alone. */
    public final void startRelayout(String noteId, FormType form, boolean keepSegments) {
        new StartNoteRequest(this, noteId, form, keepSegments, null).invoke(null);
    }

    private QuickNoteRecordingState state() {
        return (QuickNoteRecordingState) _uiState.getValue();
    }

    /** A message for the user: the service shows it as a toast, the screens as a snackbar. */
    public final void showMessage(String message) {
        QuickNoteRecordingState state;
        do {
            state = state();
        } while (!_uiState.k(state, QuickNoteRecordingState.copy$default(state, null, false, false, false, 0L, null, message, null, 191)));
        lastMessage = message;
    }

    /** The message has been shown once; it is not shown again. */
    public final void clearUiError() {
        QuickNoteRecordingState state;
        do {
            state = state();
        } while (!_uiState.k(state, QuickNoteRecordingState.copy$default(state, null, false, false, false, 0L, null, null, null, 191)));
    }

    /** The capture stops taking sound and the state shows why; the segment so far is kept. */
    public final void publishUpdate(Capture capture, PauseReason reason) {
        QuickNoteRecordingState state = state();
        if (capture == null || !Intrinsics.areEqual(capture.noteId, state.noteId)) {
            return;
        }
        capture.memoryPaused = reason == PauseReason.MemoryPressure;
        if (capture.capture != null) {
            capture.capture.a(null);
        }
        _uiState.l(QuickNoteRecordingState.copy$default(state, null, false, true, false, 0L, null, null, reason, 121));
    }

    /** The pause action of the notification and the keyboard button. */
    public final void pauseRecording() {
        Capture capture = currentJob;
        if (capture == null || !state().recording) {
            return;
        }
        O3.X_2 job = capture.capture;
        if (job != null) {
            job.a(null);
        }
        publishUpdate(capture, PauseReason.Manual);
    }

    /** The resume action: a paused recording goes on in a new segment; onResult gets whether it did. */
    public final void resumeRecording(Function1 onResult) {
        transcriptionJob = O3.w_2.u(scope, null, null, new ResumeRecordingJob(this, transcriptionJob, onResult, null), 3);
    }

    /** The finish action: recording ends, the note goes on to be transcribed and organised. */
    public final void finishRecording() {
        Capture capture = currentJob;
        QuickNoteRecordingState state = state();
        if (state.noteId == null) {
            return;
        }
        if (capture != null && capture.capture != null) {
            capture.capture.a(null);
        }
        addPendingNote(state.noteId);
        _uiState.l(QuickNoteRecordingState.copy$default(state, null, false, false, true, 0L, null, null, null, 113));
        transcriptionJob = O3.w_2.u(scope, null, null, new FinishNoteJob(this, state.noteId, transcriptionJob, null), 3);
    }

    /** Ends the session the screen started: no capture runs after this. */
    public final void stopSession() {
        Capture capture = currentJob;
        if (capture != null && capture.capture != null) {
            capture.capture.a(null);
        }
        O3.n0_2 job = transcriptionJob;
        if (job != null) {
            job.a(null);
        }
        currentJob = null;
        _uiState.l(new QuickNoteRecordingState(73, null, null, false));
    }

    public final void addPendingNote(String noteId) {
        Set ids;
        do {
            ids = (Set) _pendingNoteIds.getValue();
        } while (!_pendingNoteIds.k(ids, kotlin.collections.SetsKt.plus(ids, noteId)));
    }

    public final void removePendingId(String noteId) {
        Set ids;
        do {
            ids = (Set) _pendingNoteIds.getValue();
        } while (!_pendingNoteIds.k(ids, kotlin.collections.SetsKt.minus(ids, noteId)));
    }

    /**
     * The note's rewrite waiting for preview (eventBus) is dropped: the preview's discard
     * (DraftActionRunner), a new rewrite of the note (StartNoteRequest), an edit saved over it.
     */
    public final void clearPendingNote(String noteId) {
        Candidate candidate = eventBus.getValue();
        if (candidate != null && Intrinsics.areEqual(candidate.noteId, noteId)) {
            eventBus.compareAndSet(candidate, null);
        }
    }

    /** The consent dialog is dismissed (its cancel, or the screen left): the request waiting on it is refused and no longer shown. */
    public final void dismissOrganizationConsent() {
        ServiceHolder request = organizationConsent.getValue();
        if (request != null && organizationConsent.compareAndSet(request, null)) {
            request.session.Y(Boolean.FALSE);
        }
    }

    /** The organise job of this note has ended: it is no longer listed nor busy. */
    public final void removeJob(String noteId) {
        organizeJobs.remove(noteId);
        Set ids;
        do {
            ids = (Set) _busyIds.getValue();
        } while (!_busyIds.k(ids, kotlin.collections.SetsKt.minus(ids, noteId)));
    }

    /**
     * The quick-note screen shows page (AppNavGraph's effect, each time it runs; its teardown clears
     * both again): the note open on the home page, and productId as the product page's note while
     * that page shows (AppUtilsKt.productIdFor). The note updates leave these notes to the screen.
     */
    public final void onNavigate(String homeId, ScreenRoute page, String productId) {
        homeNoteId = homeId;
        productNoteId = app.util.AppUtilsKt.productIdFor(page, productId, false);
    }

    /** A note that goes away stops being the one the screens focus. */
    public final void clearFocusedIfMatch(String noteId) {
        if (Intrinsics.areEqual(productNoteId, noteId)) {
            productNoteId = null;
            focusedNote.l(null);
        }
        if (Intrinsics.areEqual(homeNoteId, noteId)) {
            homeNoteId = null;
        }
    }

    public final void startTracking(String key) {
        Set keys;
        do {
            keys = (Set) activeKeys.getValue();
        } while (!activeKeys.k(keys, kotlin.collections.SetsKt.plus(keys, key)));
    }

    public final void cancelTracking(String key) {
        Set keys;
        do {
            keys = (Set) activeKeys.getValue();
        } while (!activeKeys.k(keys, kotlin.collections.SetsKt.minus(keys, key)));
    }

    /** Whether every segment of the note still has its audio on disk to be transcribed again. */
    public final boolean hasPlayableAudio(QuickNote note) {
        List segments = note.segments;
        if (segments.isEmpty()) {
            return false;
        }
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            QuickNoteSegment segment = (QuickNoteSegment) it.next();
            File file = noteStore.segmentFile(note.id, segment.id);
            if (!file.isFile() || file.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /** A note can be retried when nothing works on it now and its audio is still there. */
    public final boolean canRetryNote(QuickNote note) {
        if (note.deleting || Intrinsics.areEqual(state().noteId, note.id)) {
            return false;
        }
        O3.X_2 job = (O3.X_2) organizeJobs.get(note.id);
        if (job != null && job.b()) {
            return false;
        }
        return note.status != NoteWorkflowState.Organizing && note.status != NoteWorkflowState.Transcribing
                && hasPlayableAudio(note);
    }
}
