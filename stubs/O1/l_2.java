// Stands in for androidx.navigation.NavBackStackEntry under its minified name (d = arguments, e = destination, g = host lifecycle state, f = updateState), the owner of its destination's view models.
package O1;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;

import navigation.NavDestination;
import navigation.NavEntryOptions;

public class l_2 extends nav.NavBackStackEntry implements androidx.lifecycle.h0_2, androidx.lifecycle.j {
    public final NavDestination e;
    /** The host's lifecycle state. */
    public androidx.lifecycle.o_2 g;
    public androidx.lifecycle.o_2 maxLifecycle = androidx.lifecycle.o_2.RESUMED;
    /** The state this entry is in: the lower of the host's and its own maximum. */
    public androidx.lifecycle.o_2 state = androidx.lifecycle.o_2.INITIALIZED;
    public final NavEntryOptions viewModelStoreProvider;
    public final Bundle savedState;
    private androidx.lifecycle.g0_2 ownStore;

    public l_2(Context context, NavDestination destination, Bundle arguments, Lifecycle.State hostLifecycleState,
            NavEntryOptions viewModelStoreProvider, String id, Bundle savedState) {
        super(context, destination, arguments, id);
        this.e = destination;
        this.g = androidx.lifecycle.o_2.of(hostLifecycleState);
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.savedState = savedState;
        f();
    }

    /** arguments */
    public Bundle d() {
        return arguments;
    }

    /** updateState() */
    public void f() {
        state = g.ordinal() < maxLifecycle.ordinal() ? g : maxLifecycle;
    }

    /** viewModelStore */
    @Override
    public androidx.lifecycle.g0_2 g() {
        if (viewModelStoreProvider != null) {
            return viewModelStoreProvider.getViewModelStore(id);
        }
        if (ownStore == null) {
            ownStore = new androidx.lifecycle.g0_2();
        }
        return ownStore;
    }

    /** Clears the view models when the entry leaves the back stack. */
    public void clear() {
        if (viewModelStoreProvider == null && ownStore != null) {
            ownStore.clear();
        }
    }

    private Object host() {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof androidx.lifecycle.j) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** defaultViewModelProviderFactory: the host activity's, else one that calls the model's no-argument constructor. */
    @Override
    public androidx.lifecycle.d0_2 i() {
        Object host = host();
        if (host != null) {
            return ((androidx.lifecycle.j) host).i();
        }
        return (modelClass, extras) -> {
            try {
                return (androidx.lifecycle.b0_2) JvmClassMappingKt.getJavaClass(modelClass).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException error) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, error);
            }
        };
    }

    /** defaultViewModelCreationExtras: the application and this entry's arguments. */
    @Override
    public E2.a3_2 a() {
        E2.a3_2 extras = new E2.a3_2();
        if (context != null && context.getApplicationContext() instanceof Application) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, (Application) context.getApplicationContext());
        }
        return extras;
    }
}
