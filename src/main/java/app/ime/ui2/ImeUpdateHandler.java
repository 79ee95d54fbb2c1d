/*
 * Reacts to values emitted by the input method service's flows, with `kind` choosing one of four
 * behaviours per instance. Kind 0 copies settings into service fields and the theme state. Kind 1
 * records each session phase change and plays a vibration matched to the phase. Kind 2 shows a
 * long toast for session errors, and any other kind shows the emitted string as a long toast. No
 * branch suspends. Each returns Unit directly, and kind 1 throws if the service's controller or
 * haptics are not yet set.
 */
package app.ime.ui2;

import app.asr.SessionSnapshot;
import app.asr.VoiceSessionController;

import android.widget.Toast;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.controller.VoiceInputController;

import java.util.Set;

import app.settings.AppSettings;
import app.settings.PresetMode;

import vibration.FeedbackType;
import vibration.HapticFeedback;
import vibration.HapticsPlayback;
import vibration.SingleVibration;
import vibration.WaveformVibration;

import errors.CancelException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

import app.asr.ErrorInfo;
import app.asr.SessionPhase;

import telemetry.Telemetry;
import telemetry.TelemetryEvent;

import hashing.HashHelper;

/**
 * A flow collector whose branch is fixed by `kind`, so one class serves several subscriptions on
 * the same service.
 */
public final class ImeUpdateHandler implements FlowCollector {
    /**
     * Selects the branch in `emit`. Values other than 0, 1 and 2 all fall to the toast-a-string
     * branch.
     */
    public final int kind;
    /**
     * Supplies the fields, haptics and Android context that every branch uses.
     */
    public final VImeInputMethodService service;

    public ImeUpdateHandler(VImeInputMethodService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * The cast applied to `obj` depends on `kind`, so a value of the wrong type for this instance
     * fails with ClassCastException before anything else happens.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Settings are copied field by field into the service, and the whole object is
                // stored as well. The accent theme goes into `themeState` through `setValue`
                // rather than a plain field.
                AppSettings appSettings = (AppSettings) obj;
                VImeInputMethodService vImeInputMethodService = this.service;
                vImeInputMethodService.windowVisible = appSettings.hapticsEnabled;
                vImeInputMethodService.interruptPending = appSettings.keyboardHapticsEnabled;
                vImeInputMethodService.uiTheme = appSettings.hapticsIntensity;
                vImeInputMethodService.keyboardReady = appSettings.experimentalVoicePreviewEnabled;
                vImeInputMethodService.uiDensity = appSettings.voicePreviewBackend;
                vImeInputMethodService.previewView = appSettings;
                vImeInputMethodService.themeState.setValue(appSettings.keyboardAccentTheme);
                return unit;
            }
            case 1: {
                SessionPhase sessionPhase = (SessionPhase) obj;
                int level = Telemetry.level;
                TelemetryEvent telemetryEvent = TelemetryEvent.SessionState;
                VImeInputMethodService vImeInputMethodService = this.service;
                VoiceInputController voiceInputController = vImeInputMethodService.controller;
                // A null controller and a controller whose voice session is null both reach the
                // exception at the end of this branch. Neither case silently skips the event.
                VoiceSessionController voiceSessionController = voiceInputController != null ? voiceInputController.getVoice() : null;
                if (voiceSessionController != null) {
                    // Telemetry is recorded before any haptic, using the hold mode from the
                    // current UI snapshot and the phase name as the state entry.
                    Telemetry.record(telemetryEvent, null, MapsKt.mapOf(new Pair("holdMode", ((SessionSnapshot) voiceSessionController.uiState.getValue()).holdMode)), HashHelper.entry("state", sessionPhase.name()), 18);
                    // The vibration is chosen by the phase's ordinal. Ordinals 1, 2, 6 and 9 each
                    // get their own pattern, and every other phase records telemetry only. Any
                    // matched ordinal with null haptics throws instead.
                    switch (sessionPhase.ordinal()) {
                        case 1: {
                            HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                            if (hapticFeedback != null) {
                                FeedbackType feedbackType = FeedbackType.Voice;
                                // Ordinal 1 plays a single vibration built from 40 and 255 with
                                // argument 3. Ordinal 2 below uses 30 and 200 with argument 4.
                                hapticFeedback.perform(feedbackType, 3, new SingleVibration(40L, 255));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("haptics");
                                throw null;
                            }
                        }
                        case 2: {
                            HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                            if (hapticFeedback != null) {
                                FeedbackType feedbackType = FeedbackType.Voice;
                                hapticFeedback.perform(feedbackType, 4, new SingleVibration(30L, 200));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("haptics");
                                throw null;
                            }
                        }
                        case 6: {
                            HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                            if (hapticFeedback != null) {
                                // The configured style picks between the coroutine playback and a fixed waveform.
                                int style = ((PresetMode) hapticFeedback.settings.b()).ordinal();
                                // Style 0 runs `HapticsPlayback` as a coroutine on the feedback's
                                // own scope, so it returns at once. Style 1 plays a fixed
                                // four-entry waveform directly. Any other style throws
                                // CancelException out of `emit`.
                                if (style != 0) {
                                    if (style != 1) {
                                        throw new CancelException(0);
                                    }
                                    // The timing and amplitude arrays both have four entries,
                                    // paired by index.
                                    hapticFeedback.playWaveform(FeedbackType.Voice, new WaveformVibration(new long[]{0L, 45L, 80L, 45L}, new int[]{0, 255, 0, 255}));
                                } else {
                                    HapticsPlayback playback = new HapticsPlayback(hapticFeedback, null);
                                    BuildersKt.launch(hapticFeedback.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playback);
                                }
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("haptics");
                                throw null;
                            }
                        }
                        case 9: {
                            HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                            if (hapticFeedback != null) {
                                // Ordinal 9 delegates to the feedback's own voice-start pattern
                                // instead of building one here.
                                hapticFeedback.performVoiceStart();
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("haptics");
                                throw null;
                            }
                        }
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            case 2: {
                // The pair carries the phase first and an optional error second.
                Pair pair = (Pair) obj;
                SessionPhase sessionPhase = (SessionPhase) pair.getFirst();
                ErrorInfo errorInfo = (ErrorInfo) pair.getSecond();
                // A toast appears only for the Error phase with error info present and a code
                // other than CONFIG_MISSING. Every other pair, including Error with null info, is
                // ignored.
                if (sessionPhase == SessionPhase.Error && errorInfo != null && !Intrinsics.areEqual(errorInfo.code, "CONFIG_MISSING")) {
                    Set set = VImeInputMethodService.ACTIVE_STATES;
                    VImeInputMethodService vImeInputMethodService = this.service;
                    String str = errorInfo.message;
                    String detail = errorInfo.detail;
                    // Detail is appended on its own line only when it has non-whitespace text. For
                    // example, a message "Failed" with detail "timeout" shows both lines, while a
                    // blank or null detail shows "Failed" alone.
                    if (detail != null && !StringsKt.isBlank(detail)) {
                        str = HashHelper.concat(str, "\n", detail);
                    }
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(vImeInputMethodService, str, 1).show();
                }
                return unit;
            }
            default: {
                // Every kind other than 0, 1 and 2 expects a String and shows it unchanged as a
                // long toast.
                Toast.makeText(this.service, (String) obj, 1).show();
                return unit;
            }
        }
    }
}
