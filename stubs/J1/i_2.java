// Stands in for androidx.lifecycle.compose.LifecycleStartStopEffectScope under its minified name: the
// receiver of a LifecycleStartEffect, a lifecycle owner for the lifecycle it watches.
package J1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class i_2 implements LifecycleOwner {
    private final Lifecycle lifecycle;

    public i_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }
}
