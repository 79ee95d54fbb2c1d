// Stand-in for androidx.compose.ui.Alignment.Companion under the invented name d0.Alignment (h Center, l BottomEnd, p Start).
package d0;

public final class Alignment {
    public static final VerticalAlignment2 h = new VerticalAlignment2(0f, 0f);
    public static final i_2 l = b_2.l;
    public static final g_2 p = b_2.p;

    private Alignment() {
    }
}
