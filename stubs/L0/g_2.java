// Stand-in for androidx.compose.ui.text.AnnotatedStringKt: the span styles within [start, end) moved to that range (b), and range intersection (c).
package L0;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    private g_2() {
    }

    /** getLocalSpanStyles(text, start, end) */
    public static List b(f_2 text, int start, int end) {
        List spans = text.e;
        if (start == end || spans == null) {
            return null;
        }
        if (start == 0 && end >= text.d.length()) {
            return spans;
        }
        List out = new ArrayList();
        for (Object o : spans) {
            d_2 r = (d_2) o;
            if (c(start, end, r.b, r.c)) {
                out.add(new d_2(r.a, Math.max(start, r.b) - start, Math.min(end, r.c) - start, r.d));
            }
        }
        return out;
    }

    /** intersect(lStart, lEnd, rStart, rEnd): the ranges overlap, or one contains the other */
    public static boolean c(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd);
    }

    private static boolean contains(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        return baseStart <= targetStart && targetEnd <= baseEnd && (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd));
    }
}
