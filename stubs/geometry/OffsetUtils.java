// Stand-in for androidx.compose.ui.geometry.Offset (the boxed value class, packed as j0.c_2 packs it) under the invented name geometry.OffsetUtils.
package geometry;

public final class OffsetUtils {
    /** the packed (x, y) pair */
    public final long packedValue;

    public OffsetUtils(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Offset.getDistance of a packed offset */
    public static float getDistance(long packedValue) {
        return j0.c_2.c(packedValue);
    }
}
