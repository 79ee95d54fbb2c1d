/*
 * Handles voice input actions for the input method service as a one-argument function, with `kind`
 * choosing the action per instance. Kind 0 cleans recognised text for the prompt, and kind 1
 * launches a service task with a boolean. The remaining kinds handle microphone key gestures:
 * follow-up, mic down, hold press, cancel, hold release commit or cancel, switch to translation,
 * and gesture cancellation. Flags on the session controller (`finalized`, `finalizedPending`,
 * `bufferingEnabled`) are set by one gesture and read by the next, so the order of calls decides
 * what each later gesture does.
 */
package app.ime.ui2;

import app.asr.DecodeCallback;
import app.asr.ImmediateMicGestureStart;
import app.asr.MicDownTiming;
import app.asr.PreviewSession;
import app.asr.RewriteSessionTrace;
import asr.SessionFollowUpJob;
import app.asr.SessionOutcome;
import app.asr.SessionSnapshot;
import app.asr.SpeechBackend;
import asr.SessionStartJob;
import app.asr.TerminalDecoder;
import app.asr.VoiceSessionController;

import app.ui2.SharedHelpersKt;

import android.content.Intent;

import app.capture.CaptureConfig;

import com.prirofen.android.ime.MicrophonePermissionActivity;
import com.prirofen.android.ime.VImeInputMethodService;

import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.rewrite.ComposedText;
import app.rewrite.InputSceneClassifier;
import app.rewrite.OutputMode;
import app.rewrite.RewriteMode;
import app.rewrite.TextCleaner;

import app.asr.SessionMode;
import app.asr.SessionPhase;

import vibration.FeedbackType;
import vibration.HapticFeedback;
import vibration.SingleVibration;

import telemetry.Telemetry;
import telemetry.TelemetryEvent;

import hashing.HashHelper;

/**
 * A function object whose behaviour is fixed by `kind`, letting one class back many distinct
 * callbacks bound to the same service.
 */
public final class VoiceActionHandler implements Function1 {
    /**
     * Selects the branch in `invoke`. Values 0 to 8 have their own branches, and anything else
     * runs the hold-gesture-cancelled branch.
     */
    public final int kind;
    /**
     * Source of the controller, haptics, coroutine scope and context used by every branch.
     */
    public final VImeInputMethodService service;

    public VoiceActionHandler(VImeInputMethodService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * The cast of `obj` depends on `kind`. Kinds 2 to 8 and the default expect a session id
     * String, kind 1 a Boolean, and kind 3 a MicDownTiming. Most branches throw
     * UninitializedPropertyAccessException when haptics or the controller are missing, but kind 0
     * does not.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                VImeInputMethodService vImeInputMethodService = this.service;
                Set set = VImeInputMethodService.ACTIVE_STATES;
                Intrinsics.checkNotNullParameter(str, "text");
                // Without a controller or voice session, the text is returned as given instead of
                // throwing.
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    CaptureConfig captureConfig;
                    // The scene is read under the controller's lock, ordering the read with other
                    // code holding that lock. Later steps use only this local copy.
                    synchronized (voiceSessionController.lock) {
                        captureConfig = voiceSessionController.currentScene;
                    }
                    ComposedText composedText = null;
                    boolean classify;
                    // Whether scene detection is enabled is asked once and cached in `cachedFlag`.
                    // Later calls reuse the cached answer without asking the detector again.
                    Boolean bool = voiceSessionController.cachedFlag;
                    if (bool != null) {
                        classify = bool.booleanValue();
                    } else {
                        boolean available = voiceSessionController.sceneDetection.isEnabled();
                        voiceSessionController.cachedFlag = Boolean.valueOf(available);
                        classify = available;
                    }
                    if (classify) {
                        Set chatPackages = InputSceneClassifier.chatPackages;
                        // A missing scene config falls back to input type 0, options 0 and a null
                        // package. With detection off, `composedText` stays null.
                        composedText = InputSceneClassifier.classifyScene(captureConfig != null ? captureConfig.inputType : 0, captureConfig != null ? captureConfig.imeOptions : 0, captureConfig != null ? captureConfig.packageName : null);
                    }
                    Set abbreviations = TextCleaner.abbreviations;
                    RewriteMode rewriteMode = RewriteMode.Normal;
                    OutputMode outputMode = voiceSessionController.settings.enhancementMode;
                    // The same text fills both of the first two arguments. The rewrite mode is
                    // fixed at Normal, the strategy is resolved from the current UI snapshot, the
                    // output mode comes from the enhancement setting, and the final flag is false.
                    return TextCleaner.cleanForPrompt(str, str, composedText, rewriteMode, voiceSessionController.resolveStrategy((SessionSnapshot) voiceSessionController.uiState.getValue()), outputMode, false);
                }
                return str;
            }
            case 1: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                VImeInputMethodService vImeInputMethodService = this.service;
                // Throws if the service scope is unset. Otherwise the task runs asynchronously
                // with the flag and this returns Unit at once.
                CoroutineScope coroutineScope = vImeInputMethodService.serviceScope;
                if (coroutineScope != null) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceFlagTask(vImeInputMethodService, booleanValue, null));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("serviceScope");
                throw null;
            }
            case 2: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "sessionId");
                VImeInputMethodService vImeInputMethodService = this.service;
                HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                if (hapticFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                    throw null;
                }
                // The haptic plays before the session check, so it fires even when no task is
                // active and nothing else follows.
                hapticFeedback.performVoiceShort();
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    // A follow-up job starts only while the command snapshot has an active task.
                    // Otherwise the tap ends here.
                    if (((SessionSnapshot) voiceSessionController.commandFlow.getValue()).activeTask != null) {
                        VoiceSessionController sessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                        if (sessionController != null) {
                            // `audioFormat` is invoked for a long value, which is handed to the
                            // job together with the controller and the session id.
                            long longValue = ((Number) sessionController.audioFormat.invoke()).longValue();
                            SessionFollowUpJob followUpJob = new SessionFollowUpJob(longValue, sessionController, str, null);
                            BuildersKt.launch(sessionController.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, followUpJob);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            case 3: {
                // Mic down returns the session id paired with whether this call started a new
                // session. It returns null when no gesture start applies.
                MicDownTiming micDownTiming = (MicDownTiming) obj;
                Intrinsics.checkNotNullParameter(micDownTiming, "timing");
                VImeInputMethodService vImeInputMethodService = this.service;
                HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                if (hapticFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                    throw null;
                }
                hapticFeedback.performVoiceShort();
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    // Null is returned when a task is already active or the permission screen is opened.
                    if (((SessionSnapshot) voiceSessionController.commandFlow.getValue()).activeTask == null) {
                        // Without record-audio permission, the permission activity is opened with
                        // `fromIme` set and no session starts.
                        if (SharedHelpersKt.hasRecordAudioPermission(vImeInputMethodService)) {
                            VoiceSessionController sessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                            if (sessionController != null) {
                                long longValue = ((Number) sessionController.audioFormat.invoke()).longValue();
                                // With buffering already on, no new session begins. The current
                                // session is re-marked finalized, pending is cleared, and its id
                                // is returned with false.
                                if (sessionController.bufferingEnabled) {
                                    sessionController.finalized = true;
                                    sessionController.finalizedPending = false;
                                    return new ImmediateMicGestureStart(sessionController.sessionId, false);
                                }
                                // If `beginSession` returns null, nothing started. The current id
                                // comes back with false and the flags stay as they were.
                                String startedSessionId = sessionController.beginSession(longValue, micDownTiming);
                                if (startedSessionId == null) {
                                    return new ImmediateMicGestureStart(sessionController.sessionId, false);
                                }
                                // On success, `finalized` and `bufferingEnabled` are set before
                                // the start job launches, so a hold press that follows sees
                                // `finalized` as true. The new id is returned with true.
                                sessionController.finalized = true;
                                sessionController.bufferingEnabled = true;
                                sessionController.finalizedPending = false;
                                BuildersKt.launch(sessionController.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionStartJob(sessionController, startedSessionId, null));
                                return new ImmediateMicGestureStart(startedSessionId, true);
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                        vImeInputMethodService.startActivity(new Intent(vImeInputMethodService, MicrophonePermissionActivity.class).addFlags(268435456).putExtra("fromIme", true));
                        return null;
                    }
                    return null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            case 4: {
                VImeInputMethodService vImeInputMethodService = this.service;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "sessionId");
                HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                if (hapticFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                    throw null;
                }
                // The haptic and the HoldPressStart telemetry fire before the id check, so they
                // happen even for a stale or blank id.
                hapticFeedback.perform(FeedbackType.Voice, 4, new SingleVibration(25L, 180));
                int level = Telemetry.level;
                TelemetryEvent telemetryEvent = TelemetryEvent.HoldPressStart;
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    Telemetry.record(telemetryEvent, null, null, HashHelper.entry("state", ((SessionSnapshot) voiceSessionController.commandFlow.getValue()).phase.name()), 22);
                    VoiceSessionController sessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                    if (sessionController != null) {
                        // Acts only for a non-blank id equal to the current session that is still
                        // finalized from mic down. For example, after a mic down sets `finalized`,
                        // a press here clears it and sets `finalizedPending`.
                        if (!StringsKt.isBlank(str) && str.equals(sessionController.sessionId)) {
                            if (sessionController.finalized) {
                                sessionController.finalized = false;
                                sessionController.finalizedPending = true;
                                // When the session is already listening, the pending mark is
                                // cleared at once and the result path below runs. Otherwise
                                // `finalizedPending` stays true and this returns.
                                if (((SessionSnapshot) sessionController.uiState.getValue()).phase == SessionPhase.Listening) {
                                    sessionController.finalizedPending = false;
                                    if (((SessionSnapshot) sessionController.uiState.getValue()).phase == SessionPhase.Listening) {
                                        sessionController.buildResult = true;
                                        MutableStateFlow stateFlow = sessionController.uiState;
                                        // `buildResult` is set and the UI state replaced before
                                        // the running enhancement job is cancelled and a fresh
                                        // draft update is launched.
                                        stateFlow.setValue(SessionSnapshot.copy((SessionSnapshot) stateFlow.getValue(), null, null, 0.0d, false, false, null, null, false, null, null, false, 0L, true, null, null, null, null, null, false, false, false, false, false, false, false, 33550335));
                                        Job job = sessionController.enhancedOutput;
                                        // The job is cancelled with no cause and the field is then
                                        // nulled, so no later step reaches the same job again.
                                        if (job != null) {
                                            job.cancel((CancellationException) null);
                                        }
                                        sessionController.enhancedOutput = null;
                                        sessionController.launchDraftUpdate();
                                        return Unit.INSTANCE;
                                    }
                                    return Unit.INSTANCE;
                                }
                                return Unit.INSTANCE;
                            }
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            case 5: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "sessionId");
                VImeInputMethodService vImeInputMethodService = this.service;
                HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                if (hapticFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                    throw null;
                }
                // Kind 5 plays the same haptic and records the same HoldPressStart event as kind
                // 4. It then hands the id straight to `cancelSession`, with no id check in this
                // branch.
                hapticFeedback.perform(FeedbackType.Voice, 4, new SingleVibration(25L, 180));
                int level = Telemetry.level;
                TelemetryEvent telemetryEvent = TelemetryEvent.HoldPressStart;
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    Telemetry.record(telemetryEvent, null, null, HashHelper.entry("state", ((SessionSnapshot) voiceSessionController.commandFlow.getValue()).phase.name()), 22);
                    VoiceSessionController sessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                    if (sessionController != null) {
                        sessionController.cancelSession(str);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            case 6: {
                VImeInputMethodService vImeInputMethodService = this.service;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "sessionId");
                HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                if (hapticFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                    throw null;
                }
                hapticFeedback.performVoiceShort();
                int level = Telemetry.level;
                TelemetryEvent telemetryEvent = TelemetryEvent.HoldReleaseCommit;
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    Telemetry.record(telemetryEvent, null, null, HashHelper.entry("state", ((SessionSnapshot) voiceSessionController.commandFlow.getValue()).phase.name()), 22);
                    VoiceSessionController sessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                    if (sessionController != null) {
                        // On a commit for the current non-blank session, both finalized flags are
                        // cleared. A listening session then stops capture, a non-listening session
                        // with buffering on is cancelled, and any other session is left alone.
                        if (!StringsKt.isBlank(str) && str.equals(sessionController.sessionId)) {
                            sessionController.finalized = false;
                            sessionController.finalizedPending = false;
                            if (((SessionSnapshot) sessionController.uiState.getValue()).phase == SessionPhase.Listening) {
                                sessionController.stopCapture();
                                return Unit.INSTANCE;
                            } else if (sessionController.bufferingEnabled) {
                                sessionController.cancelSession(str);
                                return Unit.INSTANCE;
                            } else {
                                return Unit.INSTANCE;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            case 7: {
                VImeInputMethodService vImeInputMethodService = this.service;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "sessionId");
                HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                if (hapticFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                    throw null;
                }
                // Kind 7 records HoldReleaseCancel and passes the id straight to `cancelSession`.
                hapticFeedback.performVoiceShort();
                int level = Telemetry.level;
                TelemetryEvent telemetryEvent = TelemetryEvent.HoldReleaseCancel;
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    Telemetry.record(telemetryEvent, null, null, HashHelper.entry("state", ((SessionSnapshot) voiceSessionController.commandFlow.getValue()).phase.name()), 22);
                    VoiceSessionController sessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                    if (sessionController != null) {
                        sessionController.cancelSession(str);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            case 8: {
                VImeInputMethodService vImeInputMethodService = this.service;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "sessionId");
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    // The whole switch runs under the controller's lock. It happens only for the
                    // current non-blank session id while `isListeningIdle` holds, and otherwise
                    // nothing changes.
                    synchronized (voiceSessionController.lock) {
                        if (!StringsKt.isBlank(str) && str.equals(voiceSessionController.sessionId) && voiceSessionController.isListeningIdle()) {
                            // The trace is built from a snapshot copy with mode Translation. This
                            // copy is used only for the trace and does not replace the UI state.
                            RewriteSessionTrace buildTrace = VoiceSessionController.buildTrace(voiceSessionController, SessionSnapshot.copy((SessionSnapshot) voiceSessionController.uiState.getValue(), null, null, 0.0d, false, false, null, null, false, SessionMode.Translation, null, false, 0L, false, null, null, null, null, null, false, false, false, false, false, false, false, 33554175));
                            // Without an artifact router the switch to translation goes ahead.
                            boolean routed = true;
                            SpeechBackend storageSdReadJob = voiceSessionController.artifactResult;
                            if (storageSdReadJob != null) {
                                Object result;
                                // `isSupported` gets the trace's prompt strategy, variant and
                                // profile. A thrown exception is turned into a Result failure, so
                                // it never escapes the synchronized block.
                                try {
                                    result = storageSdReadJob.isSupported(buildTrace.promptStrategy, buildTrace.promptVariant, buildTrace.promptProfile);
                                } catch (Throwable th) {
                                    result = ResultKt.createFailure(th);
                                }
                                Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                                if (failure != null) {
                                    // Only the exception's simple class name is logged, not its
                                    // message.
                                    voiceSessionController.logEvent("voice_artifact_routing_update_failed", MapsKt.mapOf(new Pair("error", failure.getClass().getSimpleName())));
                                }
                                // A failure counts as false. For example, if `isSupported` throws,
                                // `routed` becomes false and the session stays in its current
                                // mode.
                                routed = ((Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result)).booleanValue();
                            }
                            if (routed) {
                                PreviewSession previewSession = voiceSessionController.captureController;
                                if (previewSession != null) {
                                    // The preview session and then the decoder discard this
                                    // session before the mode changes. Each step is skipped when
                                    // its component is null.
                                    previewSession.discardSession(str);
                                }
                                DecodeCallback decodeCallback = voiceSessionController.asrClient;
                                if (decodeCallback != null) {
                                    ((TerminalDecoder) decodeCallback).discardSession(str);
                                }
                                // Cached language and model are cleared before Translation is
                                // applied, and all three gesture flags are reset afterwards.
                                voiceSessionController.activeLanguage = null;
                                voiceSessionController.activeModel = null;
                                voiceSessionController.applyMode(SessionMode.Translation);
                                voiceSessionController.finalized = false;
                                voiceSessionController.finalizedPending = false;
                                voiceSessionController.buildResult = false;
                                // `capturedBytesCount` receives the current wall-clock time in
                                // milliseconds.
                                voiceSessionController.capturedBytesCount = System.currentTimeMillis();
                                MutableStateFlow stateFlow = voiceSessionController.uiState;
                                // After the UI state is replaced, `scheduleAutoStop` runs, a draft
                                // update is launched and the activation is logged, all while the
                                // lock is still held.
                                stateFlow.setValue(SessionSnapshot.copy((SessionSnapshot) stateFlow.getValue(), null, null, 0.0d, false, false, null, null, false, null, null, false, 0L, false, null, null, null, null, null, false, false, false, false, false, false, false, 33550311));
                                voiceSessionController.scheduleAutoStop();
                                voiceSessionController.launchDraftUpdate();
                                voiceSessionController.logEvent("listening_translation_activated", MapsKt.emptyMap());
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            default: {
                VImeInputMethodService vImeInputMethodService = this.service;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "sessionId");
                VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                if (voiceSessionController != null) {
                    // The command snapshot is read once, and its hold mode and phase feed the
                    // HoldGestureCancelled telemetry before the id is checked.
                    SessionSnapshot sessionSnapshot = (SessionSnapshot) voiceSessionController.commandFlow.getValue();
                    int level = Telemetry.level;
                    TelemetryEvent telemetryEvent = TelemetryEvent.HoldGestureCancelled;
                    Boolean holdMode = sessionSnapshot.holdMode;
                    Telemetry.record(telemetryEvent, null, MapsKt.mapOf(new Pair("holdMode", holdMode)), HashHelper.entry("state", sessionSnapshot.phase.name()), 18);
                    VoiceSessionController sessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                    if (sessionController != null) {
                        // A stale or blank id does nothing beyond the telemetry.
                        if (!StringsKt.isBlank(str) && str.equals(sessionController.sessionId)) {
                            // An Idle session with buffering on is simply cancelled. Any other
                            // state clears both finalized flags, finishes the preview as Detached,
                            // finishes the decoder and reports input lost. For example, a
                            // Listening session with buffering on takes this first path.
                            if (((SessionSnapshot) sessionController.uiState.getValue()).phase != SessionPhase.Idle || !sessionController.bufferingEnabled) {
                                sessionController.finalized = false;
                                sessionController.finalizedPending = false;
                                PreviewSession previewSession = sessionController.captureController;
                                if (previewSession != null) {
                                    previewSession.finishSession(SessionOutcome.Detached);
                                }
                                DecodeCallback decodeCallback = sessionController.asrClient;
                                if (decodeCallback != null) {
                                    ((TerminalDecoder) decodeCallback).finishSession();
                                }
                                sessionController.handleInputLost("hold_gesture_cancelled");
                                return Unit.INSTANCE;
                            }
                            sessionController.cancelSession(str);
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
        }
    }
}
