// Stand-in for androidx.compose.animation.core.VectorConvertersKt: a converts Float to AnimationVector1D and back.
package t;

import androidx.compose.animation.core.AnimationVector1D;

import kotlin.jvm.functions.Function1;

public final class y0_2 {
    public static final x0_2 a = new x0_2(
            (Function1<Object, Object>) v -> new AnimationVector1D(((Number) v).floatValue()),
            (Function1<Object, Object>) v -> ((AnimationVector1D) v).getValue());

    private y0_2() {
    }
}
