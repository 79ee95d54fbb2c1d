// Stands in for androidx.activity.ComponentActivity under its minified name: an Activity that is its own
// lifecycle, view-model-store, saved-state, activity-result and back-dispatcher owner. g = the saved-state
// controller, n = the new-intent listeners, t = the default view model factory (lazy); h = getLifecycle,
// g() = getViewModelStore, i = getDefaultViewModelProviderFactory, a = getDefaultViewModelCreationExtras,
// e = getActivityResultRegistry, b = getOnBackPressedDispatcher, k = addOnConfigurationChangedListener,
// l = addOnContextAvailableListener.
package b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.j;
import androidx.lifecycle.o_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class k_2 extends Activity implements U1.f_2, h0_2, j, e.f_2, l_2 {
    private final x_2 lifecycleRegistry = new x_2(this);
    private final CopyOnWriteArraySet<d.b_2> contextListeners = new CopyOnWriteArraySet<>();
    private boolean contextAvailable;
    public final SavedStateRegistryController g = SavedStateRegistryController.create(this);
    private g0_2 viewModelStore;
    private final CopyOnWriteArrayList<Consumer<Configuration>> configurationListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Consumer<Intent>> n = new CopyOnWriteArrayList<>();
    public final Lazy<d0_2> t = LazyKt.lazy(() -> new DefaultFactory(getApplication()));
    /**
     * Unlike the library, this fallback does not catch the IllegalStateException that
     * super.onBackPressed throws once the state has been saved.
     */
    private final w_2 onBackPressedDispatcher = new w_2(() -> k_2.super.onBackPressed());
    /**
     * Unlike the library's registry, this one is not saved with the instance state, so its request
     * codes and pending launches do not survive re-creation.
     */
    private final i_2 activityResultRegistry = new i_2() {
        @Override
        public void onLaunch(int requestCode, ActivityResultContract<Object, Object> contract, Object input) {
            startActivityForResult(contract.createIntent(k_2.this, input), requestCode);
        }
    };

    /** What survives a configuration change: the view model store. */
    static final class NonConfigurationInstances {
        g0_2 viewModelStore;
    }

    public k_2() {
        // The activity's own lifecycle follows the framework's callbacks: up after each step, down
        // before it.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        lifecycleRegistry.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                contextAvailable = false;
                if (!isChangingConfigurations()) {
                    g().clear();
                }
            }
        });
        g.performAttach();
    }

    @Override
    public final x_2 h() {
        return lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return g.c;
    }

    /** addOnContextAvailableListener: told at once when the context is already there. */
    public final void l(d.b_2 listener) {
        if (contextAvailable) {
            listener.a(this);
        }
        contextListeners.add(listener);
    }

    /** addOnConfigurationChangedListener */
    public final void k(Consumer<Configuration> listener) {
        configurationListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        g.performRestore(savedInstanceState);
        contextAvailable = true;
        for (d.b_2 listener : contextListeners) {
            listener.a(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        lifecycleRegistry.g(o_2.CREATED);
        super.onSaveInstanceState(outState);
        g.performSave(outState);
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        NonConfigurationInstances instances = new NonConfigurationInstances();
        // g() creates a store when none exists, so an instance is always returned; the library
        // returns null when there is neither a store nor a custom instance.
        instances.viewModelStore = g();
        return instances;
    }

    @Override
    public final g0_2 g() {
        // Unlike the library, which throws while the activity has no application, this builds the
        // store with no such check.
        if (viewModelStore == null) {
            Object last = getLastNonConfigurationInstance();
            if (last instanceof NonConfigurationInstances) {
                viewModelStore = ((NonConfigurationInstances) last).viewModelStore;
            }
            if (viewModelStore == null) {
                viewModelStore = new g0_2();
            }
        }
        return viewModelStore;
    }

    @Override
    public d0_2 i() {
        // The library's default is a SavedStateViewModelFactory; this one cannot give a view model
        // a SavedStateHandle.
        return t.getValue();
    }

    @Override
    public E2.a3_2 a() {
        // Only the application key is set; the library also adds the saved-state owner, view model
        // store owner and default-arguments keys.
        E2.a3_2 extras = new E2.a3_2();
        if (getApplication() != null) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        }
        return extras;
    }

    @Override
    public final i_2 e() {
        return activityResultRegistry;
    }

    @Override
    public final w_2 b() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Consumer<Configuration> listener : configurationListeners) {
            listener.accept(newConfig);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Consumer<Intent> listener : n) {
            listener.accept(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", grantResults);
        if (!activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The default factory: a view model's (Application) constructor, else its no-argument one. */
    static final class DefaultFactory implements d0_2 {
        private final Application application;

        DefaultFactory(Application application) {
            this.application = application;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Any class with a public (Application) constructor gets the application here; the
                // library's factory passes it only to AndroidViewModel subclasses.
                if (application != null) {
                    try {
                        return modelClass.getConstructor(Application.class).newInstance(application);
                    } catch (NoSuchMethodException e) {
                        // falls back to the no-argument constructor
                    }
                }
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }

        @Override
        public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
            return create(JvmClassMappingKt.getJavaClass(modelClass));
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            // The extras are ignored, unlike the library, which can take the application from
            // them.
            return create(modelClass);
        }

        @Override
        @SuppressWarnings("unchecked")
        public ViewModel c(D3.f_2 modelClass, K1.b_2 extras) {
            return create((Class<? extends ViewModel>) modelClass.getJClass());
        }
    }
}
