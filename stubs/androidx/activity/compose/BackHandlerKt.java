// Stands in for androidx.activity.compose.BackHandler (BackHandlerKt): while enabled, a back press of the composition's OnBackPressedDispatcher runs the latest onBack; the callback is added for the lifecycle owner and removed when the handler leaves.
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackHandlerKt {
    private BackHandlerKt() {
    }

    /** BackHandler(enabled, onBack); bit 1 of defaults: enabled left out (true). */
    public static void BackHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 1) != 0 || enabled;
        R.Z_2 currentOnBack = R.d_2.W(onBack, composer);
        c.e_2 callback = (c.e_2) composer.cache(false, () -> new c.e_2(currentOnBack, isEnabled));
        R.d_2.j(new c.c_2(callback, isEnabled), composer);
        b.l_2 owner = c.h_2.a(composer);
        if (owner == null) {
            throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
        }
        b.w_2 dispatcher = owner.b();
        Object localOwner = composer.l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        LifecycleOwner lifecycleOwner = localOwner != null ? (LifecycleOwner) localOwner : owner;
        Function1 register = scope -> {
            dispatcher.a(lifecycleOwner, callback);
            return (DisposableEffectResult) ((OnBackPressedCallback) callback)::remove;
        };
        R.d_2.d(lifecycleOwner, dispatcher, register, composer);
    }
}
