/*
 * Serves as three different three-argument lambdas, picked by mode, each reading the one captured
 * object as a different type. The object is a Function1 for mode 0, a DispatchLambda for mode 1
 * and a Semaphore for every other mode. Mode 0 is a layout block that times one measurement. The
 * other modes take a Throwable as their first argument and ignore the rest.
 */
package app.keyboard.ui;

import app.asr.ActionLambda;
import kotlinx.coroutines.sync.Semaphore;
import app.quicknote2.DispatchLambda;
import kotlin.Unit;
import collections.EmptyMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutMeasureLambda implements Function3 {
    public final int mode;
    public final Object captured;

    public LayoutMeasureLambda(int i, Object obj) {
        this.mode = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                // Measures the child and reports the measuring time in nanoseconds.
                Function1 function1 = (Function1) this.captured;
                A0.J_2 measureScope = (A0.J_2) obj;
                A0.G_2 measurable = (A0.G_2) obj2;
                X0.a_2 constraints = (X0.a_2) obj3;
                Intrinsics.checkNotNullParameter(measureScope, "$this$layout");
                Intrinsics.checkNotNullParameter(measurable, "measurable");
                // The clock brackets only the measurable.a call, so the callback and the placement
                // step are not counted. For example, readings of 1000 and 4500 report 3500.
                long startTime = System.nanoTime();
                A0.S_2 placeable = measurable.a(constraints.a);
                long elapsed = System.nanoTime() - startTime;
                Long elapsedNs = elapsed;
                function1.invoke(elapsedNs);
                // The placeable's d and e values go to the scope with an empty map, and the
                // placeable is handed on inside an ActionLambda with mode 5.
                return measureScope.y(placeable.d, placeable.e, EmptyMap.INSTANCE, new ActionLambda(5, placeable));
            case 1:
                Throwable throwable = (Throwable) obj;
                ((DispatchLambda) this.captured).invoke(throwable);
                return Unit.INSTANCE;
            default:
                Throwable throwable2 = (Throwable) obj;
                ((Semaphore) this.captured).release();
                return Unit.INSTANCE;
        }
    }
}
