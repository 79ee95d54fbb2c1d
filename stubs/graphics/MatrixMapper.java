// Stand-in for Compose's Matrix.setFrom(android.graphics.Matrix) (AndroidMatrixConversions) under the invented name graphics.MatrixMapper: the 3x3 platform matrix written into Compose's 4x4 column-major values.
package graphics;

import android.graphics.Matrix;

public final class MatrixMapper {
    private MatrixMapper() {
    }

    public static void mapPoints(Matrix matrix, float[] values) {
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewX = values[Matrix.MSKEW_X];
        float translateX = values[Matrix.MTRANS_X];
        float skewY = values[Matrix.MSKEW_Y];
        float scaleY = values[Matrix.MSCALE_Y];
        float translateY = values[Matrix.MTRANS_Y];
        float persp0 = values[Matrix.MPERSP_0];
        float persp1 = values[Matrix.MPERSP_1];
        float persp2 = values[Matrix.MPERSP_2];
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0f;
        values[3] = persp0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0f;
        values[7] = persp1;
        values[8] = 0f;
        values[9] = 0f;
        values[10] = 1f;
        values[11] = 0f;
        values[12] = translateX;
        values[13] = translateY;
        values[14] = 0f;
        values[15] = persp2;
    }
}
