// Stands in for androidx.lifecycle.compose.LifecycleStartStopEffectScope under an invented name.
package lifecyclecompose;

import androidx.lifecycle.Lifecycle;

public final class ObserverHolder extends J1.i_2 {
    public ObserverHolder(Lifecycle lifecycle) {
        super(lifecycle);
    }
}
