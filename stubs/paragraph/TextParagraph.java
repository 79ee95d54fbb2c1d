// Stand-in for androidx.compose.ui.text.AndroidParagraph under an invented name: the intrinsics, line limit and constraints (nothing is laid out).
package paragraph;

import textlayout.ParagraphMeasure;

public final class TextParagraph {
    public final ParagraphMeasure intrinsics;
    public final int maxLines;
    public final boolean ellipsis;
    public final long constraints;

    public TextParagraph(ParagraphMeasure intrinsics, int maxLines, boolean ellipsis, long constraints) {
        this.intrinsics = intrinsics;
        this.maxLines = maxLines;
        this.ellipsis = ellipsis;
        this.constraints = constraints;
    }
}
