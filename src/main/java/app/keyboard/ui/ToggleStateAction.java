/*
 * Acts on a CandidateState's visible flag and current value when invoked through b(), but only if
 * the predicate accepts the surface actions' acceptUiOnly value. Modes 0 and 2 toggle visibility;
 * mode 1 and any other value only hide. Every hide also clears current to null, while showing
 * leaves current as it was.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements C3.a_2 {
    public final int mode;
    public final Function1 predicate;
    public final SurfaceActions stateHolder;
    /**
     * Shared state whose visible value must hold a Boolean, since the toggle modes unbox it.
     */
    public final CandidateState state;

    public ToggleStateAction(Function1 function1, SurfaceActions surfaceActions, CandidateState candidateState, int i) {
        this.mode = i;
        this.predicate = function1;
        this.stateHolder = surfaceActions;
        this.state = candidateState;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                // Toggle case: with visible true, a call sets it false and current to null. A
                // second call sets visible true, and current stays null until set elsewhere.
                if (((Boolean) this.predicate.invoke(this.stateHolder.acceptUiOnly)).booleanValue()) {
                    CandidateState candidateState = this.state;
                    if (((Boolean) candidateState.visible.getValue()).booleanValue()) {
                        candidateState.visible.setValue(Boolean.FALSE);
                        candidateState.current.setValue((Object) null);
                    } else {
                        candidateState.visible.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Hide-only case: repeated calls leave visible false and current null. Nothing
                // changes when the predicate returns false.
                if (((Boolean) this.predicate.invoke(this.stateHolder.acceptUiOnly)).booleanValue()) {
                    this.state.visible.setValue(Boolean.FALSE);
                    this.state.current.setValue((Object) null);
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) this.predicate.invoke(this.stateHolder.acceptUiOnly)).booleanValue()) {
                    CandidateState candidateState2 = this.state;
                    if (((Boolean) candidateState2.visible.getValue()).booleanValue()) {
                        candidateState2.visible.setValue(Boolean.FALSE);
                        candidateState2.current.setValue((Object) null);
                    } else {
                        candidateState2.visible.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.predicate.invoke(this.stateHolder.acceptUiOnly)).booleanValue()) {
                    this.state.visible.setValue(Boolean.FALSE);
                    this.state.current.setValue((Object) null);
                }
                return Unit.INSTANCE;
        }
    }
}
