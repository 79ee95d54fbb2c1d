// Stand-in for androidx.compose.animation.core.VectorConvertersKt: a converts Float to AnimationVector1D and back,
// h an IntSize (width in the high 32 bits) to AnimationVector2D and back.
package t;

import androidx.compose.animation.core.AnimationVector1D;

import kotlin.jvm.functions.Function1;

public final class y0_2 {
    public static final x0_2 a = new x0_2(
            (Function1<Object, Object>) v -> new AnimationVector1D(((Number) v).floatValue()),
            (Function1<Object, Object>) v -> ((AnimationVector1D) v).getValue());

    public static final x0_2 h = new x0_2(
            (Function1<Object, Object>) v -> new n_2((int) (((Long) v) >> 32), (int) (long) (Long) v),
            (Function1<Object, Object>) v -> ((long) Math.max(0, Math.round(((n_2) v).a)) << 32)
                    | (Math.max(0, Math.round(((n_2) v).b)) & 0xFFFFFFFFL));

    private y0_2() {
    }
}
