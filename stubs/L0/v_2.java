// Stand-in for androidx.compose.ui.text.PlatformParagraphStyle: includeFontPadding (a) and emoji support (b).
package L0;

public final class v_2 {
    public final boolean a;
    public final int b;

    public v_2(boolean includeFontPadding, int emojiSupportMatch) {
        this.a = includeFontPadding;
        this.b = emojiSupportMatch;
    }
}
