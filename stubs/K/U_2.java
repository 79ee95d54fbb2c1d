// Stand-in for the magnifier's animation constants of androidx.compose.foundation.text.selection under its minified
// name: b = UnspecifiedSafeOffsetVectorConverter (Offset to AnimationVector2D and back), c = OffsetDisplacementThreshold
// (a packed Offset of the spring's default displacement threshold, 0.01 on each axis).
package K;

import kotlin.jvm.functions.Function1;

public final class U_2 {
    public static final t.x0_2 b = new t.x0_2(
            (Function1<Object, Object>) v -> {
                long packed = ((j0.c_2) v).a;
                return new t.n_2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed));
            },
            (Function1<Object, Object>) v -> new j0.c_2(pack(((t.n_2) v).a, ((t.n_2) v).b)));

    public static final long c = pack(0.01f, 0.01f);

    private U_2() {
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
