// Stands in for androidx.lifecycle.compose's lifecycle observer under its minified name (the one the effect
// body DispatchLambda kind 19 adds to its owner and removes on dispose): kind 1 keeps state at the owner's
// current lifecycle state, updated on each event.
package J1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class e_2 implements LifecycleEventObserver {
    private final LifecycleOwner owner;
    private final R.Z_2 state;

    public e_2(LifecycleOwner owner, int kind, R.Z_2 state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        state.setValue(owner.getLifecycle().getCurrentState());
    }
}
