/*
 * Two-argument suspend lambda that sets a captured view's keepScreenOn flag to a captured value.
 * invoke and k both create a fresh copy bound to the given continuation and run its body once. The
 * first argument is ignored, and the body finishes without suspending.
 */
package app.ime.ui2;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeepScreenOnJob extends SuspendLambda implements Function2, C3.d_2 {
    public final boolean $keepScreenOn;
    public final View $this_applyRootStyle;

    public KeepScreenOnJob(View view, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$this_applyRootStyle = view;
        this.$keepScreenOn = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeepScreenOnJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return invoke(obj, obj2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KeepScreenOnJob(this.$this_applyRootStyle, this.$keepScreenOn, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the result is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        this.$this_applyRootStyle.setKeepScreenOn(this.$keepScreenOn);
        return Unit.INSTANCE;
    }
}
