// Stand-in for androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt: a, MinFlingVelocityDp (400 dp per second).
package x;

public final class l_2 {
    /** MinFlingVelocityDp */
    public static final float a = 400f;

    private l_2() {
    }
}
