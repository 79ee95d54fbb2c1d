// Stand-in for androidx.compose.ui.text.font.FontWeight under the invented name Q0.FontWeight (g SemiBold, h Bold, Medium).
package Q0;

public final class FontWeight {
    public static final k_2 Medium = k_2.f;
    public static final k_2 g = k_2.g;
    public static final k_2 h = k_2.h;

    private FontWeight() {
    }
}
