/*
 * Reacts to lifecycle events in one of three ways chosen by kind, with target holding the object
 * each way needs. Kind 0 runs a DeferredAction on every ON_RESUME, not just the first. Kind 1
 * stores event.a() in the controller's r and, when c is set, in each entry of g, calling f on each
 * entry. Any other kind sets the tracker's c to true on ON_START and to false on ON_STOP.
 */
package app.onboarding;

import app.keyboard.ui.DeferredAction;

import O1.C_2;

import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

public final class LifecycleObserver implements t_2 {
    public final int kind;
    public final Object target;

    public LifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(v_2 source, androidx.lifecycle.n_2 event) {
        switch (kind) {
            case 0:
                if (event == androidx.lifecycle.n_2.ON_RESUME) {
                    ((DeferredAction) target).invoke();
                }
                return;
            case 1:
                C_2 controller = (C_2) target;
                D3.l_2.f(controller, "this$0");
                controller.r = event.a();
                // Propagate the new lifecycle state to every back stack entry.
                if (controller.c != null) {
                    for (O1.l_2 entry : (Iterable<O1.l_2>) controller.g) {
                        entry.getClass();
                        entry.g = event.a();
                        entry.f();
                    }
                }
                return;
            default:
                U1.e_2 tracker = (U1.e_2) target;
                D3.l_2.f(tracker, "this$0");
                if (event == androidx.lifecycle.n_2.ON_START) {
                    // Events other than start and stop leave c as it was.
                    tracker.c = true;
                } else if (event == androidx.lifecycle.n_2.ON_STOP) {
                    tracker.c = false;
                }
                return;
        }
    }
}
