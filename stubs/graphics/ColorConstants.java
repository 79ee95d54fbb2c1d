// Stand-in for androidx.compose.ui.graphics.vector.VectorKt's DefaultFillType under an invented name (PathFillType.NonZero).
package graphics;

public final class ColorConstants {
    public static final int defaultFill = 0;

    private ColorConstants() {
    }
}
