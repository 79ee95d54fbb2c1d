// Stands in for androidx.compose.ui.text.ParagraphIntrinsicInfo (minified): one paragraph's intrinsics (a) over [b, c) of the text.
package L0;

public final class r_2 {
    public final s_2 a;
    public final int b;
    public final int c;

    public r_2(s_2 intrinsics, int startIndex, int endIndex) {
        this.a = intrinsics;
        this.b = startIndex;
        this.c = endIndex;
    }
}
