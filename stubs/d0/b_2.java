// Stand-in for androidx.compose.ui.Alignment.Companion: the named alignments.
package d0;

public final class b_2 {
    public static final i_2 d = new i_2(-1f, -1f);
    public static final i_2 e = new i_2(0f, -1f);
    public static final i_2 f = new i_2(1f, -1f);
    public static final i_2 g = new i_2(-1f, 0f);
    public static final i_2 h = new i_2(0f, 0f);
    public static final i_2 i = new i_2(1f, 0f);
    public static final i_2 j = new i_2(-1f, 1f);
    public static final i_2 k = new i_2(0f, 1f);
    public static final i_2 l = new i_2(1f, 1f);
    public static final h_2 m = new h_2(-1f);
    public static final h_2 n = new h_2(0f);
    public static final h_2 o = new h_2(1f);
    public static final g_2 p = new g_2(-1f);
    public static final g_2 q = new g_2(0f);
    public static final g_2 r = new g_2(1f);

    private b_2() {
    }
}
