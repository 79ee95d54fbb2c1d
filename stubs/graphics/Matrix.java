// Stand-in for androidx.compose.ui.graphics.Matrix (a value class over 4x4 float values) under the invented name graphics.Matrix.
package graphics;

public final class Matrix {
    public final float[] values;

    public Matrix(float[] values) {
        this.values = values;
    }
}
