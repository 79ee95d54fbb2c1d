// Stands in for the lifecycle extension holders under one minified name: f/l = the view tree's
// LifecycleOwner (find/set), g = its ViewModelStoreOwner, h = lifecycleScope, j = viewModelScope.
package androidx.lifecycle;

import android.view.View;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class W_2 {
    private static final String VIEW_MODEL_SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";

    private W_2() {
    }

    public static v_2 f(View view) {
        return (v_2) ViewTreeLifecycleOwner.get(view);
    }

    public static h0_2 g(View view) {
        return (h0_2) ViewTreeViewModelStoreOwner.get(view);
    }

    public static void l(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }

    public static q_2 h(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        while (true) {
            Object existing = lifecycle.internalScopeRef.get();
            if (existing != null) {
                return (q_2) existing;
            }
            // For lifecycleScope the library takes Dispatchers.Main.immediate with no fallback, so
            // it throws where no main dispatcher exists, while through mainContext this stub then
            // makes a scope with no dispatcher.
            q_2 scope = new q_2(lifecycle, SupervisorKt.SupervisorJob(null).plus(mainContext()));
            if (lifecycle.internalScopeRef.compareAndSet(null, scope)) {
                scope.register();
                return scope;
            }
        }
    }

    public static M1.a_2 j(ViewModel viewModel) {
        synchronized (VIEW_MODEL_SCOPE_KEY) {
            M1.a_2 scope = viewModel.getCloseable(VIEW_MODEL_SCOPE_KEY);
            if (scope == null) {
                scope = new M1.a_2(mainContext().plus(SupervisorKt.SupervisorJob(null)));
                viewModel.addCloseable(VIEW_MODEL_SCOPE_KEY, scope);
            }
            return scope;
        }
    }

    /** Main.immediate where a main dispatcher is present, as the library does; else no dispatcher. */
    static CoroutineContext mainContext() {
        try {
            return Dispatchers.getMain().getImmediate();
        } catch (IllegalStateException | UnsupportedOperationException e) {
            return EmptyCoroutineContext.INSTANCE;
        } catch (NotImplementedError e) {
            return EmptyCoroutineContext.INSTANCE;
        }
    }
}
