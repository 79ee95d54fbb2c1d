// Stand-in for androidx.compose.ui.geometry.OffsetKt (Offset(x, y), packed as j0.c_2 packs it) under the invented name app.geometry.Offsets.
package app.geometry;

public final class Offsets {
    private Offsets() {
    }

    /** Offset(x, y) */
    public static long pack(float x, float y) {
        return j0.c_2.f(x, y);
    }
}
