// Stand-in for androidx.compose.material3.TextKt: Text adds a text node with its string; LocalTextStyle.
package O;

public final class e3_2 {
    /** LocalTextStyle */
    public static final R.R0_2 a = new R.R0_2(() -> L0.K_2.d);

    private e3_2() {
    }

    /** Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) */
    public static void b(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing,
            Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object style, Object composer, int changed, int changed1, int mask) {
        C0.Nodes.leaf("text", text == null ? null : text.toString(), C0.Nodes.mod(modifier));
    }
}
