package app.ime.ui2;

import app.asr.SessionMode;
import app.asr.SessionSnapshot;
import app.asr.VoiceSessionController;

import com.prirofen.android.ime.VImeInputMethodService;

import D3.Intrinsics;


import vibration.HapticFeedback;

/**
 * The voice panel's mode toggles (VoiceInputRouter's onToggleTranslation, kind 0, and onToggleEdit, kind 1):
 * the session shown in uiState goes on in that mode, or back to Normal when it is in that mode already.
 */
public final class SessionStateAction implements C3.a_2 {
    public final int kind;
    public final VImeInputMethodService service;
    public final R.Z_2 uiState;

    public SessionStateAction(VImeInputMethodService service, R.Z_2 uiState, int kind) {
        this.kind = kind;
        this.service = service;
        this.uiState = uiState;
    }

    @Override
    public final Object b() {
        SessionMode mode = this.kind == 0 ? SessionMode.Translation : SessionMode.Edit;
        SessionSnapshot snapshot = (SessionSnapshot) this.uiState.getValue();
        HapticFeedback haptics = this.service.haptics;
        if (haptics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("haptics");
            throw null;
        }
        haptics.performKeyboardTap();
        VoiceSessionController controller = this.service.controller == null ? null : this.service.controller.getVoice();
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        controller.applyMode(snapshot.mode == mode ? SessionMode.Normal : mode);
        return kotlin.Unit.INSTANCE;
    }
}
