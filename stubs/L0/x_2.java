// Stand-in for androidx.compose.ui.text.PlatformTextStyle: Android-only text settings (includeFontPadding).
package L0;

public final class x_2 {
    public final boolean a;

    public x_2(boolean includeFontPadding) {
        this.a = includeFontPadding;
    }

    public x_2() {
        this(false);
    }
}
