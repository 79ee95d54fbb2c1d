/*
 * Stores the voice session's phase, modes, status flags, retry info, three callbacks and padding
 * at construction. On k it hands all fourteen to VoiceOverlayKt.voiceStatus, unchanged and in the
 * same order, followed by the composer p0 and two flag words. Nothing else is computed here: the
 * only work is setting the lowest bit of changed and passing both changed and changedMask through
 * R.d_2.e0. p1 must be a Number or its cast throws.
 */
package app.keyboard.ui2;

import app.asr.PendingVoiceRetryUi;
import app.rewrite.OutputMode;
import app.asr.SessionMode;
import app.asr.SessionPhase;
import kotlin.Unit;

public final class KeyboardPanelHandler implements C3.d_2 {
    public final SessionPhase phase;
    public final OutputMode outputMode;
    public final SessionMode mode;
    public final boolean isRecording;
    public final boolean isProcessing;
    public final boolean isBusy;
    public final PendingVoiceRetryUi retryUi;
    public final boolean showHint;
    public final boolean showStatus;
    public final boolean showBusy;
    public final C3.a_2 onCancel;
    public final C3.a_2 onRetry;
    public final C3.a_2 onDone;
    public final float padding;
    public final int changed;
    public final int changedMask;

    /**
     * The parameter order here is exactly the voiceStatus argument order, so add or reorder
     * parameters in both places together.
     */
    public KeyboardPanelHandler(SessionPhase phase, OutputMode outputMode, SessionMode mode, boolean isRecording, boolean isProcessing, boolean isBusy, PendingVoiceRetryUi retryUi, boolean showHint, boolean showStatus, boolean showBusy, C3.a_2 onCancel, C3.a_2 onRetry, C3.a_2 onDone, float padding, int changed, int changedMask) {
        this.phase = phase;
        this.outputMode = outputMode;
        this.mode = mode;
        this.isRecording = isRecording;
        this.isProcessing = isProcessing;
        this.isBusy = isBusy;
        this.retryUi = retryUi;
        this.showHint = showHint;
        this.showStatus = showStatus;
        this.showBusy = showBusy;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onDone = onDone;
        this.padding = padding;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        ((Number) p1).intValue();
        // changed = 2 is sent as e0(3), while changedMask gets no extra bit.
        int changedFlags = R.d_2.e0(this.changed | 1);
        int changedMaskFlags = R.d_2.e0(this.changedMask);
        SessionPhase phase = this.phase;
        OutputMode outputMode = this.outputMode;
        SessionMode mode = this.mode;
        boolean isRecording = this.isRecording;
        boolean isProcessing = this.isProcessing;
        boolean isBusy = this.isBusy;
        PendingVoiceRetryUi pendingVoiceRetryUi = this.retryUi;
        boolean showHint = this.showHint;
        boolean showStatus = this.showStatus;
        boolean showBusy = this.showBusy;
        C3.a_2 onCancel = this.onCancel;
        C3.a_2 onRetry = this.onRetry;
        C3.a_2 onDone = this.onDone;
        float padding = this.padding;
        VoiceOverlayKt.voiceStatus(phase, outputMode, mode, isRecording, isProcessing, isBusy, pendingVoiceRetryUi, showHint, showStatus, showBusy, onCancel, onRetry, onDone, padding, (R.p_2) p0, changedFlags, changedMaskFlags);
        return Unit.INSTANCE;
    }
}
