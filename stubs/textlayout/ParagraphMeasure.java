// Stand-in for androidx.compose.ui.text.platform.AndroidParagraphIntrinsics under an invented name: the text with its style and spans (nothing is measured).
package textlayout;

import java.util.List;

public final class ParagraphMeasure {
    public final String text;
    public final Object style;
    public final List spanStyles;
    public final List placeholders;
    public final Object fontResolver;
    public final Object density;

    public ParagraphMeasure(String text, Object style, List spanStyles, List placeholders, Object fontResolver, Object density) {
        this.text = text;
        this.style = style;
        this.spanStyles = spanStyles;
        this.placeholders = placeholders;
        this.fontResolver = fontResolver;
        this.density = density;
    }
}
