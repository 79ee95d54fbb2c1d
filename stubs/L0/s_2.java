// Stands in for androidx.compose.ui.text.ParagraphIntrinsics (minified): a = maxIntrinsicWidth, b = hasStaleResolvedFonts, c = minIntrinsicWidth.
package L0;

public interface s_2 {
    float a();

    boolean b();

    float c();
}
