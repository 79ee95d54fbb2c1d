// Stand-in for androidx.compose.foundation.NoOpOverscrollEffect: f = the effect that shows nothing past the ends.
package u;

public final class n0_2 implements q0_2 {
    public static final n0_2 f = new n0_2();

    private n0_2() {
    }
}
