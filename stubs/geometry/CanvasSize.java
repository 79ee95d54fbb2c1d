// Stand-in for androidx.compose.ui.geometry.Size's accessors (the packed value class, as j0.f_2 packs it).
package geometry;

public final class CanvasSize {
    private CanvasSize() {
    }

    public static float getWidth(long size) {
        return j0.f_2.d(size);
    }

    public static float getHeight(long size) {
        return j0.f_2.b(size);
    }
}
