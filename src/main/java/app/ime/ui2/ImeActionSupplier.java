/*
 * Supplier whose kind selects one IME action or value each time b() is called. Most kinds below 10
 * read state: a new InputConnectionHolder, a password check of the current editor, or stored
 * service fields; kind 4 refreshes the voice lease when a controller exists. The remaining kinds
 * act: open a main-activity route, roll back a rewrite with haptic feedback, copy the last
 * corrected text, commit a space or '@', start post-layout re-recognition, or switch the layout to
 * letters. Voice actions take the controller's lock while they read uiState and change session
 * fields.
 */
package app.ime.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.inputmethod.EditorInfo;

import app.asr.EditorIdentity;
import app.asr.PostLayoutReRecognitionJob;
import app.asr.PostLayoutTarget;
import app.asr.RewriteRollbackResult;
import app.asr.SessionSnapshot;
import app.asr.VoiceSessionController;
import app.capture.CaptureConfig;
import app.ime.connection.TextSnapshot;
import app.voice.Alignment;
import app.asr.SessionPhase;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.connection.InputConnectionHolder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineStart;

import vibration.HapticFeedback;

public final class ImeActionSupplier implements C3.a_2 {
    /**
     * kind is fixed at construction. Values 0 to 16 have their own cases, and every other value
     * falls to the letters-layout default.
     */
    public final int kind;
    public final VImeInputMethodService service;

    public ImeActionSupplier(VImeInputMethodService vImeInputMethodService, int i) {
        this.kind = i;
        this.service = vImeInputMethodService;
    }

    @Override
    public final Object b() {
        // flag starts false and is reused: as the password result in kinds 1 and 15, and as the
        // Restored result in kind 12.
        boolean flag = false;
        switch (this.kind) {
            case 0:
                // A new holder is built on every call around whatever getCurrentInputConnection
                // returns at that moment, which is null when no field is bound.
                return new InputConnectionHolder(this.service.getCurrentInputConnection());
            case 1: {
                // With no current EditorInfo the answer stays false.
                EditorInfo currentInputEditorInfo = this.service.getCurrentInputEditorInfo();
                if (currentInputEditorInfo != null) {
                    int inputType = currentInputEditorInfo.inputType;
                    // inputType & 15 keeps the low four bits, the input class, and inputType &
                    // 4080 keeps bits 4 to 11, the variation, matching Android's InputType masks.
                    int inputClass = inputType & 15;
                    int variation = inputType & 4080;
                    // Password variations of text and number fields
                    if ((inputClass == 1 && (variation == 128 || variation == 224 || variation == 144)) || (inputClass == 2 && variation == 16)) {
                        flag = true;
                    }
                }
                return Boolean.valueOf(flag);
            }
            // Kinds 2, 3 and 5 to 9 hand back the service's own field references.
            case 2:
                return this.service.keyboardReady;
            case 3:
                return this.service.uiDensity;
            case 4: {
                // Unlike the later voice cases, a missing controller or voice controller is
                // tolerated here and the refresh is skipped.
                VoiceSessionController voiceSessionController = this.service.controller == null ? null : this.service.controller.getVoice();
                if (voiceSessionController != null) {
                    voiceSessionController.refreshLeaseState();
                }
                return Unit.INSTANCE;
            }
            case 5:
                return this.service.previewView;
            case 6:
                return this.service.inputView;
            case 7:
                return this.service.windowVisible;
            case 8:
                return this.service.interruptPending;
            case 9:
                return this.service.uiTheme;
            case 10:
                this.service.openMainActivity("settings/services");
                return Unit.INSTANCE;
            case 11:
                this.service.openMainActivity("quicknote");
                return Unit.INSTANCE;
            case 12: {
                // Kinds 12, 13, the default, and kind 15 on a non-password field need the voice
                // controller. When it is absent, throwUninitializedPropertyAccessException throws
                // before any session state is touched.
                VoiceSessionController voiceSessionController2 = this.service.controller == null ? null : this.service.controller.getVoice();
                if (voiceSessionController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    voiceSessionController2 = null;
                }
                Object obj = voiceSessionController2.lock;
                VImeInputMethodService vImeInputMethodService = this.service;
                // The busy check, the pending-target comparison, the rollback and the snapshot
                // update all happen under the controller lock, so they see one consistent session.
                // The haptic call runs after the lock is released.
                synchronized (obj) {
                    boolean busy = ((SessionSnapshot) voiceSessionController2.uiState.getValue()).isTypesetting;
                    PostLayoutTarget postLayoutTarget = voiceSessionController2.pendingRequest2;
                    // If typesetting is under way for a target other than pendingRequest2, or with
                    // none pending, the session is only reset with no rollback. flag stays false,
                    // so the voice-start haptic plays.
                    if (busy && (postLayoutTarget == null || !voiceSessionController2.isSameTarget(postLayoutTarget))) {
                        voiceSessionController2.resetSession();
                        voiceSessionController2.updateSelectionState();
                    } else {
                        RewriteRollbackResult rollback;
                        // When typesetting for the same target, rollingBack is set around
                        // deviceCapture.rollback, and the finally clears it even if rollback
                        // throws. The session reset follows the rollback.
                        if (busy) {
                            // Marks the rollback as running while it edits the field
                            voiceSessionController2.rollingBack = true;
                            try {
                                rollback = voiceSessionController2.deviceCapture.rollback(voiceSessionController2.inputConnection, voiceSessionController2.createBinding());
                            } finally {
                                voiceSessionController2.rollingBack = false;
                            }
                        } else {
                            rollback = voiceSessionController2.deviceCapture.rollback(voiceSessionController2.inputConnection, voiceSessionController2.createBinding());
                        }
                        if (busy) {
                            voiceSessionController2.resetSession();
                            voiceSessionController2.updateSelectionState();
                        }
                        // Both rollback paths publish a copy of the snapshot carrying
                        // deviceCapture.captureState() read after the rollback.
                        R3.e0_2 uiState = voiceSessionController2.uiState;
                        uiState.m(null, SessionSnapshot.copy((SessionSnapshot) uiState.getValue(), null, null, 0.0d, false, false, null, null, false, null, null, false, 0L, false, null, null, null, null, null, voiceSessionController2.deviceCapture.captureState(), false, false, false, false, false, false, 16515071));
                        // Only a Restored result sets flag, which chooses the keyboard-tap haptic
                        // over the voice-start one.
                        if (rollback == RewriteRollbackResult.Restored) {
                            flag = true;
                        }
                    }
                }
                // haptics must be initialised; otherwise the throw comes after the rollback has
                // already been applied.
                if (flag) {
                    HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                    if (hapticFeedback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("haptics");
                        hapticFeedback = null;
                    }
                    hapticFeedback.performKeyboardTap();
                } else {
                    HapticFeedback hapticFeedback2 = vImeInputMethodService.haptics;
                    if (hapticFeedback2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("haptics");
                        hapticFeedback2 = null;
                    }
                    hapticFeedback2.performVoiceStart();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                VoiceSessionController voiceSessionController3 = this.service.controller == null ? null : this.service.controller.getVoice();
                if (voiceSessionController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    voiceSessionController3 = null;
                }
                // A null lastCorrectedText makes this case a no-op that returns Unit.
                String str = voiceSessionController3.lastCorrectedText;
                Unit unit = Unit.INSTANCE;
                if (str != null) {
                    Object copyResult;
                    try {
                        // Any Throwable from building or setting the clip is captured as a failure
                        // value instead of propagating.
                        ClipData data = ClipData.newPlainText("Vime", str);
                        ((ClipboardManager) voiceSessionController3.clipboard.manager).setPrimaryClip(data);
                        copyResult = unit;
                    } catch (Throwable th) {
                        copyResult = ResultKt.createFailure(th);
                    }
                    // Only a successful copy clears lastCorrectedText and publishes a new
                    // snapshot, so after a failed copy the text is still there for another try.
                    if (!(copyResult instanceof Result.Failure)) {
                        voiceSessionController3.lastCorrectedText = null;
                        R3.e0_2 uiState = voiceSessionController3.uiState;
                        uiState.m(null, SessionSnapshot.copy((SessionSnapshot) uiState.getValue(), null, null, 0.0d, false, false, null, null, false, null, null, false, 0L, false, null, null, null, null, null, false, false, false, false, false, false, false, 33030143));
                    }
                }
                return unit;
            }
            // The voice preview is cancelled before the space is committed; kind 16 does the same
            // with '@'.
            case 14:
                this.service.cancelVoicePreview();
                this.service.commitDirectText(" ", null);
                return Unit.INSTANCE;
            case 15: {
                VImeInputMethodService vImeInputMethodService2 = this.service;
                // With no bound editor nothing happens. The editor info is read again below, and a
                // null from that second read yields an empty CaptureConfig that is not marked as a
                // password field.
                if (vImeInputMethodService2.getCurrentInputEditorInfo() != null) {
                    EditorInfo currentInputEditorInfo2 = vImeInputMethodService2.getCurrentInputEditorInfo();
                    String str2 = "";
                    CaptureConfig captureConfig;
                    if (currentInputEditorInfo2 == null) {
                        captureConfig = new CaptureConfig("", 0, 0, false);
                    } else {
                        String packageName = currentInputEditorInfo2.packageName;
                        String packageOrEmpty = packageName != null ? packageName : str2;
                        int inputType = currentInputEditorInfo2.inputType;
                        int imeOptions = currentInputEditorInfo2.imeOptions;
                        int inputClass = inputType & 15;
                        int variation = inputType & 4080;
                        // Same password test as kind 1; flag is still false here, so a
                        // non-password field gets false.
                        boolean passwordField = (inputClass == 1 && (variation == 128 || variation == 224 || variation == 144)) || (inputClass == 2 && variation == 16) ? true : flag;
                        captureConfig = new CaptureConfig(packageOrEmpty, inputType, imeOptions, passwordField);
                    }
                    // Password fields never start re-recognition.
                    if (!captureConfig.passwordField) {
                        VoiceSessionController voiceSessionController4 = vImeInputMethodService2.controller == null ? null : vImeInputMethodService2.controller.getVoice();
                        if (voiceSessionController4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            voiceSessionController4 = null;
                        }
                        synchronized (voiceSessionController4.lock) {
                            O3.e0_2 postLayoutJob = voiceSessionController4.postLayoutJob;
                            // Only re-recognizes when no job runs and the session is idle or completed
                            if ((postLayoutJob == null || !postLayoutJob.b()) && p3.D_2.D0(new SessionPhase[]{SessionPhase.Idle, SessionPhase.Completed})
                                    .contains(((SessionSnapshot) voiceSessionController4.uiState.getValue()).phase)) {
                                // Beyond the check above, the controller's own currentScene must
                                // exist and not be a password field, and createBinding must return
                                // an identity. If either of these fails, the action ends silently.
                                CaptureConfig currentConfig = voiceSessionController4.currentScene;
                                if (currentConfig != null && !currentConfig.passwordField) {
                                    EditorIdentity editorIdentity = voiceSessionController4.createBinding();
                                    if (editorIdentity != null) {
                                        InputConnectionHolder connection = voiceSessionController4.inputConnection;
                                        TextSnapshot snapshot;
                                        if (connection != null) {
                                            snapshot = connection.getSnapshot();
                                        } else {
                                            snapshot = null;
                                        }
                                        // The snapshot must exist and hold at most 16384
                                        // characters. For example, a 20000-character field or a
                                        // missing connection instead shows a notice through
                                        // notifier and starts nothing.
                                        if (snapshot != null && snapshot.text.length() <= 16384) {
                                            // When L3.q_2.I0 returns false for the text, the new
                                            // request replaces any earlier one: the session is
                                            // reset, the old pending request cleared, and a new
                                            // PostLayoutTarget stored as pendingRequest2 before
                                            // selection state is refreshed.
                                            if (!L3.q_2.I0(snapshot.text)) {
                                                voiceSessionController4.resetSession();
                                                voiceSessionController4.clearPendingRequest();
                                                PostLayoutTarget target = voiceSessionController4.pendingRequest2 = new PostLayoutTarget(snapshot, editorIdentity, true);
                                                voiceSessionController4.updateSelectionState();
                                                // After the snapshot copy is published, the
                                                // PostLayoutReRecognitionJob is created with
                                                // CoroutineStart.LAZY in the controller's
                                                // coroutineScope. It is assigned to postLayoutJob
                                                // before l() is called on it, so the field already
                                                // refers to it at that point.
                                                R3.e0_2 uiState = voiceSessionController4.uiState;
                                                uiState.m(null, SessionSnapshot.copy((SessionSnapshot) uiState.getValue(), null, null, 0.0d, false, false, null, null, false, null, null, false, 0L, false, null, null, null, null, null, false, false, false, false, false, true, false, 25165823));
                                                (voiceSessionController4.postLayoutJob = O3.w_2.u(voiceSessionController4.coroutineScope, null, CoroutineStart.LAZY,
                                                        new PostLayoutReRecognitionJob(voiceSessionController4, snapshot, target, null), 1)).l();
                                            }
                                        } else {
                                            voiceSessionController4.notifier.show("\u65e0\u6cd5\u5b8c\u6574\u8bfb\u53d6\u8f93\u5165\u6846\uff0c\u672a\u6392\u7248");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 16:
                this.service.cancelVoicePreview();
                this.service.commitDirectText("@", null);
                return Unit.INSTANCE;
            // Any kind not matched above switches the voice controller to Alignment.Letters, and a
            // missing controller throws.
            default: {
                VoiceSessionController voiceSessionController5 = this.service.controller == null ? null : this.service.controller.getVoice();
                if (voiceSessionController5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    voiceSessionController5 = null;
                }
                voiceSessionController5.setLayoutMode(Alignment.Letters);
                return Unit.INSTANCE;
            }
        }
    }
}
