// Stands in for Compose's text LayoutCompat helpers (minified) over android.text.Layout.
package M0;

import android.text.Layout;

public final class t_2 {
    private t_2() {
    }

    /**
     * getLineForOffset(layout, offset, upstream): the layout's line of the offset; an upstream offset
     * that starts a line (but not the first) belongs to the line before.
     */
    public static int c(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) {
            return 0;
        }
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int line = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (lineStart != offset && lineEnd != offset) {
            return line;
        }
        if (lineStart == offset) {
            return upstream ? line - 1 : line;
        }
        return upstream ? line : line + 1;
    }
}
