// Stand-in for androidx.compose.material3.ContentColorKt's LocalContentColor (a Color, boxed as k0.t_2).
package O;

public final class d0_2 {
    public static final R.R0_2 a = new R.R0_2(() -> new k0.t_2(k0.t_2.b));

    private d0_2() {
    }
}
