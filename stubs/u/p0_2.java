// Stand-in for androidx.compose.foundation.OverscrollConfiguration_androidKt: a = LocalOverscrollConfiguration (a default configuration).
package u;

public final class p0_2 {
    public static final R.R0_2 a = new R.R0_2(o0_2::new);

    private p0_2() {
    }
}
