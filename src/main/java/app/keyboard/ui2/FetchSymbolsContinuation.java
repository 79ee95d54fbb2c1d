package app.keyboard.ui2;

import app.asr.SessionSnapshot;

/**
 * The voice panel's page effect: the session's layer (letters, numbers or symbols, or none) becomes
 * the top of the navigator's panel stack, so the panel shown follows the session.
 */
public final class FetchSymbolsContinuation extends u3.i_2 implements C3.d_2 {
    public final vibration.StateHolder navigator;
    public final SessionSnapshot uiState;

    public FetchSymbolsContinuation(vibration.StateHolder navigator, SessionSnapshot uiState, s3.d_2 continuation) {
        super(2, continuation);
        this.navigator = navigator;
        this.uiState = uiState;
    }

    @Override
    public final s3.d_2 m(Object scope, s3.d_2 completion) {
        return new FetchSymbolsContinuation(this.navigator, this.uiState, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((FetchSymbolsContinuation) this.m(scope, (s3.d_2) completion)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        o3.a_2.e(result);
        this.navigator.setStack(this.uiState.alignment);
        return kotlin.Unit.INSTANCE;
    }
}
