// Stands in for androidx.savedstate.SavedStateRegistry (savedstate): providers by key write a bundle on
// save, and restored bundles are handed out once by key. Its fields keep the names under which the
// app's own code (which merged the registry's controller into itself) reads them.
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Map;

public class SavedStateRegistry {
    static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /** Attached to its owner's lifecycle. */
    public boolean a;
    /** Restored from a bundle. */
    public boolean b;
    /** Saving is allowed, from ON_START until ON_STOP. */
    public boolean c = true;
    /** The providers by key. */
    public o.f_2 d = new o.f_2();
    /** What was restored and not yet consumed. */
    public Bundle e;

    public final void registerSavedStateProvider(String key, U1.d_2 provider) {
        if (d.putIfAbsent(key, provider) != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }

    public final void unregisterSavedStateProvider(String key) {
        d.remove(key);
    }

    public final U1.d_2 getSavedStateProvider(String key) {
        return (U1.d_2) d.get(key);
    }

    public final boolean isRestored() {
        return b;
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        if (!b) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        if (e == null) {
            return null;
        }
        Bundle result = e.getBundle(key);
        e.remove(key);
        if (e.isEmpty()) {
            e = null;
        }
        return result;
    }

    /** Follows the owner's lifecycle: saving is allowed from ON_START until ON_STOP. */
    public final void performAttach(Lifecycle lifecycle) {
        if (a) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                c = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                c = false;
            }
        });
        a = true;
    }

    /** Restores from the owner's saved bundle; null leaves nothing to consume. */
    public final void performRestore(Bundle savedState) {
        if (!a) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        if (b) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        e = savedState != null ? savedState.getBundle(SAVED_COMPONENTS_KEY) : null;
        b = true;
    }

    /** Writes what is still unconsumed and each provider's bundle into the owner's bundle. */
    public final void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        if (e != null) {
            components.putAll(e);
        }
        o.d_2 iterator = new o.d_2(d);
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            components.putBundle((String) entry.getKey(), ((U1.d_2) entry.getValue()).a());
        }
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }
}
