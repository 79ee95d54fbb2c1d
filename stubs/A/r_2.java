// Stands in for BackHandler's DisposableEffect body under its minified (R8-merged lambda) name, kind 12: adds the
// callback to the dispatcher for the lifecycle owner; the effect's result removes it again.
package A;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;

public final class r_2 implements kotlin.jvm.functions.Function1<Object, androidx.compose.runtime.DisposableEffectResult> {
    private final b.w_2 dispatcher;
    private final LifecycleOwner owner;
    private final OnBackPressedCallback callback;

    public r_2(b.w_2 dispatcher, LifecycleOwner owner, OnBackPressedCallback callback, int kind) {
        this.dispatcher = dispatcher;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public androidx.compose.runtime.DisposableEffectResult invoke(Object scope) {
        dispatcher.a(owner, callback);
        return callback::remove;
    }
}
