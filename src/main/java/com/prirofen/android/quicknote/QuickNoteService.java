/*
 * Runs quick-note recording as an Android service that keeps a notification up, sends notification
 * button taps and START, GENERATE and RETRY intents to a shared NoteSessionManager, and stops
 * itself once nothing is left to do. onCreate must inject the manager before anything calls
 * getController(); it then registers itself on the manager, posts the first notification and gives
 * two jobs to the service scope. stopIfIdle stops the service only when no retry is running, no
 * note ids are pending and no note is recording. onDestroy cancels the scope, releases the wake
 * lock and, while still registered, passes the capture in progress to a StopRecordingTask on the
 * manager's scope.
 */
package com.prirofen.android.quicknote;

import app.keyboard.ui2.FlowMapper;

import O3.E_2;
import O3.X_2;
import O3.n0_2;
import O3.o0_2;

import R3.P_2;
import R3.e0_2;

import T3.c_2;
import T3.m_2;

import app.quicknote2.Capture;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.NotificationTimerMode;
import quicknotes.NotificationUpdateJob;
import app.quicknote2.PauseReason;
import quicknotes.QuickNoteAction;
import app.quicknote2.QuickNoteNotificationContent;
import app.quicknote2.QuickNoteRecordingState;
import app.quicknote2.QuickNoteServiceTask;
import app.quicknote2.RecordingTask;
import app.quicknote2.StopRecordingTask;
import quicknotes.RetryJob;
import app.quicknote2.ScopedLoader;
import app.quicknote2.WakeLockHoldJob;

import V3.e_2;

import W2.A0_2;
import W2.D0_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.Toast;

import app.host.ApplicationComponent;
import app.host.ServiceComponent;

import e1.f_2;

import java.util.Set;

import inject.ServiceComponentManager;

import m3.b_2;

import app.voiceinput.QuickNoteUiKt;

import app.settings.ServiceStateSource;

import o3.a_2;
import o3.n_2;

import p3.x_2;

public final class QuickNoteService extends Service implements b_2 {
    /**
     * The quick-note notification's id: the foreground start and the manual refresh post under it,
     * and the content intent takes it as its request code.
     */
    public static final int DEFAULT_ID = 61028;
    public static final int $stable = 8;
    /**
     * Volatile because d() reads it outside the lock for double-checked lazy creation.
     */
    public volatile ServiceComponentManager componentManager;
    public NoteSessionManager controller;
    /**
     * Guards the first creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Set on the first call so injectIfNeeded resolves the dependencies only once.
     */
    public boolean injected = false;
    /**
     * Cancelled in onDestroy, which ends the jobs onCreate started in it.
     */
    public final c_2 scope;
    /**
     * Read as a ScopedLoader; its activeRetries counter is raised by RETRY and checked by
     * stopIfIdle, and its own scope runs the retry jobs.
     */
    public final n_2 stateLazy;
    /**
     * onDestroy releases this lock only if it is still held, then clears the field.
     */
    public PowerManager.WakeLock wakeLock;
    public ServiceStateSource repository;

    public QuickNoteService() {
        o0_2 supervisorJob = O3.w_2.c();
        e_2 dispatcher = E_2.a;
        scope = O3.w_2.b(D0_2.P(supervisorJob, m_2.a.i));
        stateLazy = a_2.d(new QuickNoteServiceTask(this, 0));
    }

    /**
     * Callback for resumeRecording. It does nothing when the resume was accepted or the manager's
     * dirtyFlag is set. Otherwise it shows the UI state's message as a toast, if there is one, and
     * then clears that error on the manager.
     */
    public static final void showRejection(QuickNoteService quickNoteService, boolean accepted) {
        NoteSessionManager noteSessionManager = quickNoteService.getController();
        if (accepted || noteSessionManager.dirtyFlag) {
            return;
        }
        String error = ((QuickNoteRecordingState) ((e0_2) noteSessionManager.uiStateFlow.d).getValue()).message;
        if (error != null) {
            Toast.makeText(quickNoteService, error, 1).show();
            noteSessionManager.clearUiError();
        }
    }

    /**
     * Builds on the "quicknote_recording" channel that onCreate creates. buildNotification calls
     * this twice because the public version needs its own built Notification.
     */
    public final f_2 buildRecordingNotification(QuickNoteNotificationContent quickNoteNotificationContent, long elapsedMillis) {
        f_2 builder = new f_2(this, "quicknote_recording");
        builder.p.icon = 2131230810;
        builder.e = f_2.b(quickNoteNotificationContent.title);
        builder.f = f_2.b(quickNoteNotificationContent.text);
        builder.c(2);
        builder.c(8);
        builder.q = true;
        builder.l = 1;
        if (quickNoteNotificationContent.timer == NotificationTimerMode.Chronometer) {
            // Chronometer counts up from the moment recording started
            builder.p.when = System.currentTimeMillis() - elapsedMillis;
            builder.h = true;
            builder.i = true;
        } else {
            builder.h = false;
        }
        for (QuickNoteAction quickNoteAction : (java.util.List<QuickNoteAction>) quickNoteNotificationContent.actions) {
            // Request codes are ordinal + 1, so actions with ordinals 0, 1 and 2 get codes 1, 2
            // and 3 and each keeps its own PendingIntent. The intent action comes from
            // actionForState, the same mapping onStartCommand uses to turn an action string back
            // into a QuickNoteAction.
            PendingIntent pendingIntent = PendingIntent.getService(this, quickNoteAction.ordinal() + 1,
                    new Intent(this, QuickNoteService.class).setAction(QuickNoteUiKt.actionForState(quickNoteAction)), 201326592);
            builder.b.add(new e1.e_2(quickNoteAction.label, pendingIntent));
        }
        return builder;
    }

    /** The notification's content for a recording state and the notes still waiting (QuickNoteForegroundTask). */
    public final QuickNoteNotificationContent notificationContent(Object state, Object pending) {
        return QuickNoteUiKt.buildRecordingOverlayState((QuickNoteRecordingState) state, (Set) pending,
                A0_2.o(this, "android.permission.RECORD_AUDIO") == 0);
    }

    /** Posts the notification of this content again (NotificationUpdater's block, run at once). */
    public final void showNotification(NotificationManager notificationManager, Object content) {
        new app.quicknote2.NotificationUpdater(notificationManager, this, null).k(content, null);
    }

    /**
     * Null until injectIfNeeded has run.
     */
    public final NoteSessionManager getController() {
        return controller;
    }

    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.d();
    }

    /**
     * The tap target carries the note being recorded; when the state has no noteId, the id comes
     * from p3.n_2.J0 over the pending set. A first builder yields the public version, and a second
     * builder gets the title, content intent and other overrides before it is built.
     */
    public final Notification buildNotification(QuickNoteRecordingState quickNoteRecordingState, Set set, QuickNoteNotificationContent quickNoteNotificationContent) {
        // The main activity by its name: its class is not in the build yet (README, Start).
        Intent intent = new Intent().setClassName(this, "com.prirofen.android.MainActivity").putExtra("nav_target", "quicknote");
        String str = quickNoteRecordingState.noteId;
        Intent contentTarget = intent.putExtra("quicknote_id", str == null ? (String) p3.n_2.J0(set) : str)
                .addFlags(603979776);
        // Request code DEFAULT_ID keeps this content intent apart from the action intents, which
        // use codes from 1 up.
        PendingIntent intentSender = PendingIntent.getActivity(this, DEFAULT_ID, contentTarget, 201326592);
        long elapsedMillis = quickNoteRecordingState.elapsedMs;
        // Lock-screen copy of the notification
        Notification publicVersion = buildRecordingNotification(quickNoteNotificationContent, elapsedMillis).a();
        f_2 builder = buildRecordingNotification(quickNoteNotificationContent, elapsedMillis);
        builder.j = f_2.b("AI 速记");
        builder.g = intentSender;
        builder.l = 0;
        builder.m = publicVersion;
        return builder.a();
    }

    /**
     * Must run before getController() or repository are used, because both are null until the
     * singleton component supplies them. Service.onCreate is reached only through this method,
     * since onCreate calls it instead of super.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ApplicationComponent singletonComponent = ((ServiceComponent) d()).singletonComponent;
            controller = (NoteSessionManager) singletonComponent.controllerProvider.get();
            repository = (ServiceStateSource) singletonComponent.serviceStateSourceProvider.get();
        }
        super.onCreate();
    }

    public final void stopIfIdle() {
        // Example: one retry still running keeps the service alive even when no ids are pending
        // and nothing is recording.
        ScopedLoader loader = (ScopedLoader) this.stateLazy.getValue();
        boolean isEmpty = ((Set) ((e0_2) getController().pendingNoteIdsFlow.d).getValue()).isEmpty();
        boolean isCompleted = ((QuickNoteRecordingState) ((e0_2) getController().uiStateFlow.d).getValue()).noteId == null;
        if (loader.activeRetries == 0) {
            boolean isIdle = isEmpty && isCompleted;
            if (isIdle) {
                stopSelf();
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        // Injection comes first because the next line dereferences the controller.
        injectIfNeeded();
        // Registers this instance so onDestroy can tell whether it is still the service the
        // manager knows.
        getController().quickNoteService = this;
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // The channel must exist before the first notification is posted, because the builder
        // names this channel id.
        NotificationChannel notificationChannel = new NotificationChannel("quicknote_recording", "AI 速记录音", 2);
        notificationChannel.setLockscreenVisibility(1);
        notificationManager.createNotificationChannel(notificationChannel);
        try {
            // The first notification uses a blank state and no pending ids, since no note is known
            // yet.
            QuickNoteRecordingState initialState = new QuickNoteRecordingState(255, null, null, false);
            x_2 noNoteIds = x_2.d;
            boolean isConnected = A0_2.o(this, "android.permission.RECORD_AUDIO") == 0;
            QuickNoteNotificationContent quickNoteNotificationContent = QuickNoteUiKt.buildRecordingOverlayState(initialState, noNoteIds, isConnected);
            Notification notification = buildNotification(initialState, noNoteIds, quickNoteNotificationContent);
            int i = Build.VERSION.SDK_INT;
            // On API 30 and newer a foreground type is passed; older releases pass 0. API 34 and
            // newer, 29 to 33, and older releases each take a different start path.
            int i2 = i >= 30 ? 128 : 0;
            if (i >= 34) {
                e1.c_2.g(this, notification, i2);
            } else if (i >= 29) {
                e1.c_2.f(this, notification, i2);
            } else {
                startForeground(DEFAULT_ID, notification);
            }
        } catch (RuntimeException e) {
            // A refused foreground start is tolerated; anything else is rethrown
            if (!(e instanceof SecurityException) && !(e instanceof IllegalStateException)) {
                throw e;
            }
        }
        NoteSessionManager manager = getController();
        // A flow derived from the manager's uiStateFlow is handed, with this service and the
        // NotificationManager, to NotificationUpdateJob, which runs in the service scope.
        R3.f_2 uiStates = P_2.k(new FlowMapper(manager.uiStateFlow, 2));
        NotificationUpdateJob notificationUpdateJob = new NotificationUpdateJob(uiStates, this, notificationManager, null);
        c_2 scope = this.scope;
        O3.w_2.u(scope, null, null, notificationUpdateJob, 3);
        O3.w_2.u(scope, null, null, new WakeLockHoldJob(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        // Cancelling the scope first ends the jobs started in onCreate before the rest of the
        // teardown.
        O3.w_2.e(this.scope, null);
        PowerManager.WakeLock pool = this.wakeLock;
        if (pool != null && pool.isHeld()) {
            pool.release();
        }
        this.wakeLock = null;
        NoteSessionManager controller = getController();
        // Only the service still registered on the manager unlinks itself. An instance that has
        // since been replaced leaves the newer link and its capture alone.
        if (controller.quickNoteService == this) {
            controller.quickNoteService = null;
            n0_2 currentJob = controller.transcriptionJob;
            Capture capture = controller.currentJob;
            String noteId;
            // The note id comes from the active capture, or else from the UI state.
            if (capture == null || (noteId = capture.noteId) == null) {
                noteId = ((QuickNoteRecordingState) ((e0_2) controller.uiStateFlow.d).getValue()).noteId;
            }
            n0_2 previousOrganizeJob = controller.organizeJob;
            if (currentJob != null) {
                currentJob.a(null);
            }
            // The task is given the previous organizeJob and then replaces it, so the next stop
            // task is handed this one.
            StopRecordingTask releaseSyncJob = new StopRecordingTask(previousOrganizeJob, currentJob, noteId, capture, controller, null);
            controller.organizeJob = O3.w_2.u(controller.scope, null, null, releaseSyncJob, 3);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent yields a null action. That matches no QuickNoteAction and none of the
        // named actions, so it ends in stopSelf.
        String action = intent != null ? intent.getAction() : null;
        v3.a_2 entries = QuickNoteAction.entries;
        D3.b_2 iterator = new D3.b_2(6, entries);
        Object candidate;
        // Find the notification action whose intent action matches
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!QuickNoteUiKt.actionForState((QuickNoteAction) candidate).equals(action));
        QuickNoteAction quickNoteAction = (QuickNoteAction) candidate;
        // START and GENERATE are tested before the looked-up action, so they win even if an action
        // string were equal to them.
        if ("com.prirofen.android.quicknote.START".equals(action)) {
            NoteSessionManager manager = getController();
            String str = intent.getStringExtra("quicknote_id");
            O3.e0_2 transcriptionJob = manager.transcriptionJob;
            // A new recording starts only when no transcription job is stored, or the stored one's
            // b() is false, and no note is recording. Any other START is ignored, and the new job
            // is stored so a repeated START waits for it.
            if ((transcriptionJob == null || !transcriptionJob.b())
                    && ((QuickNoteRecordingState) ((e0_2) manager.uiStateFlow.d).getValue()).noteId == null) {
                RecordingTask recordingTask = new RecordingTask(manager, str, null);
                manager.transcriptionJob = O3.w_2.u(manager.scope, null, null, recordingTask, 3);
            }
        } else if ("com.prirofen.android.quicknote.GENERATE".equals(action)) {
            stopIfIdle();
        } else if (quickNoteAction != null) {
            boolean micGranted = A0_2.o(this, "android.permission.RECORD_AUDIO") == 0;
            QuickNoteService service = this;
            // Ordinal 0 pauses, 1 resumes and 2 finishes. After each, stopIfIdle decides whether
            // the service can end.
            switch (quickNoteAction.ordinal()) {
                case 0:
                    service.getController().pauseRecording();
                    break;
                case 1:
                    if (micGranted) {
                        service.getController().resumeRecording(accepted -> {
                            showRejection(service, (Boolean) accepted);
                            return kotlin.Unit.INSTANCE;
                        });
                    } else {
                        // Without the microphone permission only refresh the notification
                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                        QuickNoteRecordingState state = (QuickNoteRecordingState) ((e0_2) getController().uiStateFlow.d).getValue();
                        Set noteIds = (Set) ((e0_2) getController().pendingNoteIdsFlow.d).getValue();
                        notificationManager.notify(DEFAULT_ID,
                                buildNotification(state, noteIds,
                                        QuickNoteUiKt.buildRecordingOverlayState(state, noteIds,
                                                A0_2.o(this, "android.permission.RECORD_AUDIO") == 0)));
                    }
                    break;
                case 2:
                    service.getController().finishRecording();
                    break;
            }
            stopIfIdle();
        } else if ("com.prirofen.android.quicknote.RETRY".equals(action)) {
            ScopedLoader loader = (ScopedLoader) stateLazy.getValue();
            String noteId = intent.getStringExtra("quicknote_id");
            // The counter is raised before the job is launched so stopIfIdle sees the retry while
            // it runs.
            loader.activeRetries++;
            RetryJob retryJob = new RetryJob(loader, noteId, null);
            O3.w_2.u(loader.scope, null, null, retryJob, 3);
        } else {
            stopSelf();
        }
        return 2;
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every trim level from RUNNING_LOW on, except UI_HIDDEN, interrupts an active capture
        if (level < 10 || level == 20) {
            return;
        }
        NoteSessionManager manager = getController();
        Capture capture = manager.currentJob;
        if (capture == null || capture.capture == null || !capture.capture.b()) {
            return;
        }
        capture.memoryPaused = true;
        X_2 captureJob = capture.capture;
        if (captureJob != null) {
            captureJob.a(null);
        }
        manager.publishUpdate(capture, PauseReason.MemoryPressure);
    }
}
