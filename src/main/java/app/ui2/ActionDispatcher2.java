/*
 * Acts as a zero-argument callback: each time b() runs, it builds a ProperNounTermAction from the
 * stored view model and candidate and hands it to the stored Function1. The mode fixed at
 * construction only decides which flag the new action gets.
 */
package app.ui2;

import app.propernoun.ProperNounCandidate;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements C3.a_2 {
    public final int mode;
    public final Function1 onAction;
    public final ProperNounViewModel wizardState;
    public final ProperNounCandidate owner;

    public ActionDispatcher2(Function1 function1, ProperNounViewModel properNounViewModel, ProperNounCandidate properNounCandidate, int i2) {
        this.mode = i2;
        this.onAction = function1;
        this.wizardState = properNounViewModel;
        this.owner = properNounCandidate;
    }

    @Override
    public final Object b() {
        // Mode 0 yields flag 0. Every other mode, negative values included, reaches default and
        // yields flag 1.
        switch (this.mode) {
            case 0:
                ProperNounTermAction action = new ProperNounTermAction(this.wizardState, this.owner, 0);
                this.onAction.invoke(action);
                return kotlin.Unit.INSTANCE;
            default:
                ProperNounTermAction action2 = new ProperNounTermAction(this.wizardState, this.owner, 1);
                this.onAction.invoke(action2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
