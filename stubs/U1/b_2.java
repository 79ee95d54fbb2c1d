// Stands in for androidx.savedstate.Recreator under its minified name: on ON_CREATE it recreates the
// objects whose classes were listed under the Restarter key, calling onRecreated(owner) on each.
package U1;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public final class b_2 implements LifecycleEventObserver {
    public final int kind;
    public final f_2 owner;

    public b_2(int kind, f_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new AssertionError("Next event must be ON_CREATE");
        }
        source.getLifecycle().removeObserver(this);
        Bundle bundle = owner.getSavedStateRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
        if (bundle == null) {
            return;
        }
        ArrayList<String> classes = bundle.getStringArrayList("classes_to_restore");
        if (classes == null) {
            throw new IllegalStateException("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
        }
        for (String className : classes) {
            try {
                Class<?> type = Class.forName(className, false, b_2.class.getClassLoader());
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object recreated = constructor.newInstance();
                // androidx.savedstate first casts the class to AutoRecreated and calls onRecreated
                // through it; here any class with a public onRecreated taking this stub's f_2 is
                // accepted.
                type.getMethod("onRecreated", f_2.class).invoke(recreated, owner);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to recreate " + className, e);
            }
        }
    }
}
