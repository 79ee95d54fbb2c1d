// Stand-in for androidx.compose.ui.text.font.FontStyle's packed value (0 Normal, 1 Italic) under an invented name.
package fonts;

public final class FontStyleFlags {
    private FontStyleFlags() {
    }

    /** Whether the packed [style] is [flag] (FontStyle's equals of two packed values). */
    public static boolean hasFlag(int style, int flag) {
        return style == flag;
    }
}
