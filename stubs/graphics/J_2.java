// Stand-in for androidx.compose.ui.graphics.ColorKt (Color(argb: Long)) and RectangleShapeKt (RectangleShape, a), TransformOrigin(pivotFractionX, pivotFractionY) (i).
package graphics;

public final class J_2 {
    /** RectangleShape */
    public static final androidx.compose.ui.graphics.Shape a = new androidx.compose.ui.graphics.Shape() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    private J_2() {
    }

    /** Color(color: Long): the low 32 bits are ARGB */
    public static long d(long argb) {
        return k0.t_2.d((int) argb);
    }

    /** TransformOrigin(pivotFractionX, pivotFractionY): both floats' bits packed in one long */
    public static long i(float pivotFractionX, float pivotFractionY) {
        return ((long) Float.floatToRawIntBits(pivotFractionX) << 32) | (Float.floatToRawIntBits(pivotFractionY) & 0xFFFFFFFFL);
    }
}
