package app.keyboard.ui2;

import app.asr.ErrorInfo;
import app.asr.SessionPhase;
import app.asr.SessionSnapshot;

/**
 * The voice surface's error effect (run again when the error's code, message or detail changes): a
 * session that failed for want of a configured service (CONFIG_MISSING) opens the API key dialog
 * with that error; other errors leave the dialog as it is.
 */
public final class ConfigMissingCheck extends u3.i_2 implements C3.d_2 {
    public final SessionSnapshot uiState;
    public final R.Z_2 errorDialog;

    public ConfigMissingCheck(SessionSnapshot uiState, R.Z_2 errorDialog, s3.d_2 continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.errorDialog = errorDialog;
    }

    @Override
    public final s3.d_2 m(Object scope, s3.d_2 completion) {
        return new ConfigMissingCheck(this.uiState, this.errorDialog, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((ConfigMissingCheck) this.m(scope, (s3.d_2) completion)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        o3.a_2.e(result);
        ErrorInfo error = this.uiState.error;
        if (this.uiState.phase == SessionPhase.Error && error != null && "CONFIG_MISSING".equals(error.code)) {
            this.errorDialog.setValue(error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
