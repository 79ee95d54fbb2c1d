package M2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer chosen by kind. Kind 2 (StateHolder.attach) lets its saved-state registry save from
 * ON_START and stops it at ON_STOP.
 */
public final class h_2 implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            default: {
                U1.e_2 registry = (U1.e_2) target;
                if (event == Lifecycle.Event.ON_START) {
                    registry.c = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.c = false;
                }
            }
        }
    }
}
