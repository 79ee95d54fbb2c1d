// Stand-in for androidx.compose.ui.text.AnnotatedString: the text (d) with its span-style ranges (a()), paragraph-style ranges (f) and annotations.
package L0;

import java.util.Collections;
import java.util.List;

public class f_2 implements CharSequence {
    public final String d;
    public final List e;
    public final List f;
    public final List g;

    public f_2(String text, List spanStyles, List paragraphStyles, List annotations) {
        this.d = text;
        this.e = spanStyles;
        this.f = paragraphStyles;
        this.g = annotations;
    }

    public f_2(String text) {
        this(text, null, null, null);
    }

    /** spanStyles (empty when none) */
    public List a() {
        return e == null ? Collections.emptyList() : e;
    }

    @Override
    public int length() {
        return d.length();
    }

    @Override
    public char charAt(int index) {
        return d.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // This stub keeps only the span styles, while Compose's AnnotatedString.subSequence also
        // keeps the paragraph styles and annotations that fall within the range.
        return new f_2(d.substring(start, end), g_2.b(this, start, end), null, null);
    }

    @Override
    public String toString() {
        return d;
    }
}
