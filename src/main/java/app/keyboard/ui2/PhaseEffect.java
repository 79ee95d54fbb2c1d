package app.keyboard.ui2;

import app.asr.SessionPhase;
import app.asr.SessionSnapshot;

/**
 * The voice surface's phase effect (run again whenever the phase changes): once the session no
 * longer listens, the hold and swipe gestures and the accept, translation and cancel hovers they
 * lit are over, so their flags go back to false.
 */
public final class PhaseEffect extends u3.i_2 implements C3.d_2 {
    public final SessionSnapshot uiState;
    public final R.Z_2 holdActive;
    public final R.Z_2 swipeActive;
    public final R.Z_2 acceptHover;
    public final R.Z_2 translationHover;
    public final R.Z_2 cancelHover;

    public PhaseEffect(SessionSnapshot uiState, R.Z_2 holdActive, R.Z_2 swipeActive, R.Z_2 acceptHover,
            R.Z_2 translationHover, R.Z_2 cancelHover, s3.d_2 continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.holdActive = holdActive;
        this.swipeActive = swipeActive;
        this.acceptHover = acceptHover;
        this.translationHover = translationHover;
        this.cancelHover = cancelHover;
    }

    @Override
    public final s3.d_2 m(Object scope, s3.d_2 completion) {
        return new PhaseEffect(this.uiState, this.holdActive, this.swipeActive, this.acceptHover, this.translationHover,
                this.cancelHover, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((PhaseEffect) this.m(scope, (s3.d_2) completion)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        o3.a_2.e(result);
        if (this.uiState.phase != SessionPhase.Listening) {
            this.holdActive.setValue(Boolean.FALSE);
            this.swipeActive.setValue(Boolean.FALSE);
            this.acceptHover.setValue(Boolean.FALSE);
            this.translationHover.setValue(Boolean.FALSE);
            this.cancelHover.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
