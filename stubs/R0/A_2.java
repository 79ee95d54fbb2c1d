// Stand-in for androidx.compose.ui.text.input.TextFieldValue: the text (a, an AnnotatedString), the selection (b, a TextRange) and the composition (c, or null).
package R0;

public final class A_2 {
    public final L0.f_2 a;
    public final long b;
    public final Long c;

    public A_2(L0.f_2 text, long selection, Long composition) {
        int len = text.d.length();
        int start = Math.max(0, Math.min(len, L0.J_2.e(selection)));
        int end = Math.max(0, Math.min(len, L0.J_2.d(selection)));
        this.a = text;
        this.b = L0.J_2.a(start, end);
        this.c = composition;
    }

    public A_2(String text, long selection) {
        this(new L0.f_2(text), selection, null);
    }

    /** text */
    public String d() {
        return a.d;
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + a.d + "', selection=" + L0.J_2.e(b) + "-" + L0.J_2.d(b) + ", composition=" + c + ")";
    }
}
