// Stands in for an R8-merged DisposableEffectResult (the onDispose of two effects): kind 8 removes a lifecycle observer (lifecycle-runtime-compose's effect), kind 10 gives back a window's FLAG_SECURE hold counted in app.window.WindowFlagRegistry.
package C;

import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.window.WindowFlagCounter;
import app.window.WindowFlagRegistry;

public final class V_2 implements DisposableEffectResult {
    public final Object owner;
    public final int kind;
    public final Object held;

    public V_2(Object owner, int kind, Object held) {
        this.owner = owner;
        this.kind = kind;
        this.held = held;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 8:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LifecycleObserver) held);
                return;
            default: {
                // The last hold on the window clears the flag and drops its counter.
                WindowFlagCounter counter = (WindowFlagCounter) held;
                if (counter == null) {
                    return;
                }
                counter.count--;
                if (counter.count <= 0) {
                    WindowFlagRegistry.counters.remove(owner);
                    if (owner != null) {
                        ((Window) owner).clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                }
            }
        }
    }
}
