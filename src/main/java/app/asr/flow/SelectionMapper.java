/*
 * Four single-argument functions told apart by id: offset to float point, float point back to a
 * packed offset, a long wrapped as a SelectionOffset, and a draw-scope consumer that returns Unit
 * without acting.
 */
package app.asr.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionMapper extends Lambda implements Function1 {
    public static final SelectionMapper OFFSET_TO_POINT = new SelectionMapper(1, 0);
    public static final SelectionMapper POINT_TO_OFFSET = new SelectionMapper(1, 1);
    public static final SelectionMapper LONG_TO_SELECTION_OFFSET = new SelectionMapper(1, 2);
    public static final SelectionMapper DRAW_SCOPE_CONSUMER = new SelectionMapper(1, 3);
    public final int id;

    public SelectionMapper(int i, int i1) {
        // The first argument is the arity given to Lambda, and every shared instance passes 1.
        super(i);
        this.id = i1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                long j = ((j0.c_2) obj).a;
                // Offsets for which W2.v0_2.P is false become UNSPECIFIED_POINT, whose coordinates
                // are both NaN, instead of a point built from d and e.
                return W2.v0_2.P(j) ? new t.n_2(j0.c_2.d(j), j0.c_2.e(j)) : SelectionConstants.UNSPECIFIED_POINT;
            case 1:
                t.n_2 floatPoint = (t.n_2) obj;
                return new j0.c_2(W2.v0_2.m(floatPoint.a, floatPoint.b));
            case 2:
                return new SelectionOffset(((Number) obj).longValue());
            default:
                R0.A_2 drawScope = (R0.A_2) obj;
                return Unit.INSTANCE;
        }
    }
}
