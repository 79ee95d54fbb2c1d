/*
 * Fills a semantics scope. It passes one of three fixed strings to J0.u_2.f and calls J0.u_2.h
 * with 0. It then either installs a StateCallback on actionHandler plus a DispatchAction built
 * from context and sourcePath, or calls J0.u_2.c when showAction is false.
 */
package app.keyboard.ui2;

import android.content.Context;

import app.asr.DispatchAction;

import kotlin.jvm.functions.Function1;

// Semantics block that sets the content description, the role and the click action.
public final class SemanticsSetter implements Function1 {
    public final boolean aiMode;
    public final boolean isTypesetting;
    public final boolean showAction;
    public final R.Z_2 actionHandler;
    public final Context context;
    public final String sourcePath;

    public SemanticsSetter(boolean aiMode, boolean isTypesetting, boolean showAction, R.Z_2 actionHandler, Context context, String sourcePath) {
        this.aiMode = aiMode;
        this.isTypesetting = isTypesetting;
        this.showAction = showAction;
        this.actionHandler = actionHandler;
        this.context = context;
        this.sourcePath = sourcePath;
    }

    @Override public final Object invoke(Object obj) { J0.j scope = (J0.j) obj;
        D3.l_2.f(scope, "$this$semantics");
        String desc;
        // aiMode takes priority over isTypesetting; the third string is used only when both are
        // false.
        if (aiMode) {
            desc = "AI \u901f\u8bb0";
        } else if (isTypesetting) {
            desc = "\u6392\u7248\u4e2d";
        } else {
            desc = "\u589e\u5f3a\u6574\u7406";
        }
        J0.u_2.f(scope, desc);
        J0.u_2.h(scope, 0);
        if (showAction) {
            R.Z_2 mutableState = actionHandler;
            J0.u_2.e(scope, new StateCallback(mutableState, 1));
            DispatchAction action = new DispatchAction(context, 10, sourcePath);
            scope.j(J0.i_2.c, new J0.a_2(null, action));
        }
        // This test is the negation of the one above, so exactly one of the two paths runs per
        // call.
        if (!showAction) {
            J0.u_2.c(scope);
        }
        return kotlin.Unit.INSTANCE;
    }
}
