// Stand-in for androidx.compose.ui.Alignment.Companion: the named alignments.
package d0;

public final class b_2 {
    public static final i_2 d = i_2.TopStart;
    public static final i_2 e = i_2.TopCenter;
    public static final i_2 f = i_2.TopEnd;
    public static final i_2 g = i_2.CenterStart;
    public static final i_2 h = i_2.Center;
    public static final i_2 i = i_2.CenterEnd;
    public static final i_2 j = i_2.BottomStart;
    public static final i_2 k = i_2.BottomCenter;
    public static final i_2 l = i_2.BottomEnd;
    public static final h_2 m = i_2.Top;
    public static final h_2 n = i_2.CenterVertically;
    public static final h_2 o = i_2.Bottom;
    public static final g_2 p = i_2.Start;
    public static final g_2 q = i_2.CenterHorizontally;
    public static final g_2 r = i_2.End;

    private b_2() {
    }
}
