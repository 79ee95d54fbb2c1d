/*
 * Effect bodies tied to an AppLockAuthenticator, chosen by kind. Kind 0 runs as a lifecycle-start
 * effect: it records the unlock time and returns a ProcessingState. Every other kind runs as a
 * disposable effect and returns a C.t_2 built around the owner.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function1;

public final class LifecycleEffectLambda implements Function1 {
    public final int kind;
    public final AppLockAuthenticator owner;

    public LifecycleEffectLambda(AppLockAuthenticator controller, int i) {
        this.kind = i;
        this.owner = controller;
    }

    @Override
    public final Object invoke(Object flowCollector) {

        switch (this.kind) {
            case 0:
                D3.l_2.f((J1.i_2) flowCollector, "$this$LifecycleStartEffect");
                this.owner.recordUnlockTime();
                return new ProcessingState();
            default:
                D3.l_2.f((R.G_2) flowCollector, "$this$DisposableEffect");
                return new C.t_2(7, (Object) this.owner);
        }
    }
}
