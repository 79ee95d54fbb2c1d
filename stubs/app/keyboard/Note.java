// Stand-in for Compose's Matrix.preTransform (AndroidComposeView's matrix-to-window steps) under the invented name app.keyboard.Note: applyValues(matrix, other) sets matrix to other times matrix.
package app.keyboard;

public final class Note {
    private Note() {
    }

    public static void applyValues(float[] matrix, float[] other) {
        float[] product = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    sum += other[row * 4 + k] * matrix[k * 4 + column];
                }
                product[row * 4 + column] = sum;
            }
        }
        System.arraycopy(product, 0, matrix, 0, 16);
    }
}
