// Stands in for the restart lambdas of androidx.lifecycle.compose under an invented name: run again, kind 4
// composes LifecycleEventEffect, kind 5 LifecycleStartEffect and kind 6 its LifecycleStartEffectImpl with the
// arguments of the first call (in AppUtilsKt).
package uiplatform;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

public final class RecompositionCallback implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    public RecompositionCallback(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        int flags = ComposeHelpers.updateChangedFlags(changed | 1);
        switch (kind) {
            case 4:
                AppUtilsKt.LifecycleEventEffect((Lifecycle.Event) first, (LifecycleOwner) second, (functions.ActionCallback) third, (Composer) composer, flags);
                break;
            case 5:
                AppUtilsKt.LifecycleStartEffect(first, (LifecycleOwner) second, (Function1) third, (Composer) composer, flags);
                break;
            // Every kind except 4 and 5 lands here, not only kind 6. Compose instead has one
            // restart lambda per effect.
            default:
                AppUtilsKt.LifecycleStartEffectImpl((LifecycleOwner) first, (lifecyclecompose.ObserverHolder) second, (Function1) third, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
