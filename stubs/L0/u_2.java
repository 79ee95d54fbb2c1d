// Stand-in for androidx.compose.ui.text.ParagraphStyleKt's defaults: line height unspecified (a), the default paragraph value (b, TextAlign/TextDirection unset).
package L0;

public final class u_2 {
    public static final long a = 0L;
    public static final int b = Integer.MIN_VALUE;

    private u_2() {
    }
}
