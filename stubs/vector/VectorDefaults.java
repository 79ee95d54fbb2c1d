// Stand-in for androidx.compose.ui.graphics.vector.VectorKt under an invented name: the default path fill type (NonZero).
package vector;

public final class VectorDefaults {
    public static final int fillType = graphics.ColorConstants.defaultFill;

    private VectorDefaults() {
    }
}
