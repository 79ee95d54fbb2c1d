/*
 * Adapts one stored action to a one-argument callback whose argument type depends on kind: invoke
 * casts the argument to the type that kind expects, may run a check, then calls b on action. Kinds
 * 0 to 4 return kotlin.Unit.INSTANCE, while the default branch returns whatever b returns.
 */
package app.keyboard.ui2;

import app.lexicon.staging.RimeSessionOwner;
import app.settings.EnabledState;
import app.navigation.FlowKind;
import app.navigation.NavigationOrigin;
import app.navigation.NoteUiUtils;
import app.update.UpdateChannelInfo;

import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
    public final C3.a_2 action;
    /**
     * Fixed at construction; 0 to 4 select their own branch, and any other value goes to the
     * default branch.
     */
    public final int kind;

    public ActionCallback(C3.a_2 keyboardGestureSpec, int symbolState) {
        this.kind = symbolState;
        this.action = keyboardGestureSpec;
    }

    @Override
    public final Object invoke(Object onControllerLoading) {
        switch (this.kind) {
            case 0 -> {
                j0.c_2 offsetUtils = (j0.c_2) onControllerLoading;

                C3.a_2 action = this.action;
                // Kinds 0 and 1 accept a null action; they then skip b and just return Unit.
                if (action != null) {
                    action.b();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                j0.c_2 offsetUtils = (j0.c_2) onControllerLoading;

                C3.a_2 action = this.action;
                if (action != null) {
                    action.b();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                EnabledState enabledState = (EnabledState) onControllerLoading;
                boolean z = true;
                // Unless resolveStartRoute for FlowKind.Settings yields
                // NavigationOrigin.PopOrExit, z ends false and the call throws before b runs.
                if (NoteUiUtils.resolveStartRoute(FlowKind.Settings, enabledState, false) != NavigationOrigin.PopOrExit)
                    z = false;
                if (!z)
                    throw new IllegalStateException("Check failed.");

                // Kinds 2 to 5 call b without a null check, so action must be non-null for them.
                this.action.b();
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                Throwable it = (Throwable) onControllerLoading;

                this.action.b();
                return kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                UpdateChannelInfo it = (UpdateChannelInfo) onControllerLoading;
                D3.l_2.f(it, "it");

                this.action.b();
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                RimeSessionOwner rimeSessionOwner = (RimeSessionOwner) onControllerLoading;
                D3.l_2.f(rimeSessionOwner, "$this$call");

                // Only this kind returns action's own result instead of kotlin.Unit.INSTANCE.
                return this.action.b();
            }
        }
    }
}
