// Stand-in for Compose's Matrix (androidx.compose.ui.graphics.Matrix, 4x4 float values, m[row, column] = values[row * 4 + column]) under the invented name graphics.MatrixOps: reset and translate.
package graphics;

public final class MatrixOps {
    private MatrixOps() {
    }

    /** Matrix.reset: the identity. */
    public static void setIdentity(float[] values) {
        for (int i = 0; i < 16; i++) {
            values[i] = (i % 5 == 0) ? 1f : 0f;
        }
    }

    /** Matrix.translate(x, y, 0). */
    public static void translate(float[] v, float x, float y) {
        float t1 = v[0] * x + v[4] * y + v[12];
        float t2 = v[1] * x + v[5] * y + v[13];
        float t3 = v[2] * x + v[6] * y + v[14];
        float t4 = v[3] * x + v[7] * y + v[15];
        v[12] = t1;
        v[13] = t2;
        v[14] = t3;
        v[15] = t4;
    }
}
