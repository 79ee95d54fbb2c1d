// Stands in for Compose's text layout BidiRun (minified): one visual run of a line, [a, b) in text offsets, c right-to-left.
package M0;

public final class m_2 {
    public final int a;
    public final int b;
    public final boolean c;

    public m_2(int start, int end, boolean isRtl) {
        this.a = start;
        this.b = end;
        this.c = isRtl;
    }
}
