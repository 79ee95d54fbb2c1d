/*
 * Tracks the current recording session and a boolean state flow, and stops sessions at most once
 * each. stopSession flags the session under the instance monitor. If that session is the current
 * one, it also clears currentSession and publishes false. Only the first call for a given session
 * then launches a StopRecordingAction in a newly created coroutine scope to stop its AudioRecord.
 */
package app.audio;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutinesKt;
import coroutines.IoDispatchers;

import flow.ChineseUnits;
import flow.EventBus;

import dispatch.DispatcherHolder;
import dispatch.DispatcherKey;

import sync.CatalogBaselineException;
import kotlinx.coroutines.sync.Mutex;

import android.media.AudioManager;

import java.util.LinkedHashSet;

/**
 * 录音管理器，线程安全地停止录音会话。
 */
public final class RecordingManager {

    // ── 单例 ──────────────────────────────────────────────────
    public static RecordingManager instance;
    public static final Object lock = new Object();

    // ── 状态 ──────────────────────────────────────────────────
    public final Mutex scope = CatalogBaselineException.createMutex();
    public final EventBus recordingState;
    public final Object monitor;
    public final AudioManager audioManager;
    public RecordingSession currentSession;

    // ── 构造 ──────────────────────────────────────────────────

    public RecordingManager(AudioManager audioManager) {
        this.audioManager = audioManager;
        // The state flow starts at false. stopSession sets it back to false whenever the current
        // session is stopped.
        this.recordingState = ChineseUnits.createStateFlow(Boolean.FALSE);
        this.monitor = new Object();
    }

    public static final LinkedHashSet activeSessions = new LinkedHashSet();

    /**
     * 停止录音会话。
     */
    public final void stopSession(RecordingSession session) {
        boolean alreadyStopped;
        synchronized (this.monitor) {
            // isActive serves as a stopped flag here. Its old value tells whether an earlier call
            // already stopped this session. Setting it in the same locked step means only one of
            // several concurrent callers sees false.
            alreadyStopped = session.isActive;
            session.isActive = true;
            // Stopping a session that is not the current one leaves currentSession and the state
            // flow unchanged.
            if (this.currentSession == session) {
                this.currentSession = null;
                EventBus stateFlow = this.recordingState;
                Boolean falseValue = Boolean.FALSE;
                stateFlow.set(null, falseValue);
            }
        }
        // The launch happens after the monitor is released, so scheduling the coroutine never
        // holds the lock.
        if (alreadyStopped) {
            return;
        }

        // 在后台协程中停止录音
        DispatcherHolder dispatcherHolder = IoDispatchers.INSTANCE;
        DispatcherKey context = DispatcherKey.INSTANCE;
        // Each first stop builds its own scope from DispatcherKey.INSTANCE.
        CoroutineScope asrScope = CoroutinesKt.createScope(context);
        StopRecordingAction stopAction = new StopRecordingAction(session, null);
        CoroutinesKt.launch(asrScope, null, null, stopAction, 3);
    }

}
