/*
 * Coroutine step that writes false into a state holder when visible is false and leaves it alone
 * otherwise. k and m create a fresh copy for a new continuation, and k runs it with Unit.
 */
package app.keyboard.ui;

import java.util.List;

public final class ResetFlagContinuation extends u3.i_2 implements C3.d_2 {

    public final boolean visible;
    public final R.Z_2 flagState;

    /**
     * visible is captured here, so o checks the value from when this step was created, not any
     * later one.
     */
    public ResetFlagContinuation(boolean z, R.Z_2 mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.visible = z;
        this.flagState = mutableState;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        ResetFlagContinuation continuation = (ResetFlagContinuation) m((O3.u_2) obj, (s3.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new ResetFlagContinuation(this.visible, this.flagState, continuation);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);

        // When visible is true nothing is written, so the flag keeps whatever value it already
        // held.
        if (!this.visible) {
            R.Z_2 mutableState = this.flagState;
            List keyLetters = NineGridKt.keyLetters;
            mutableState.setValue(Boolean.FALSE);
        }

        return kotlin.Unit.INSTANCE;
    }
}
