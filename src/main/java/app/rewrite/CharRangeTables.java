/*
 * Builds two static lists of I3.g_2 entries once, at class load; each entry is constructed from
 * three integers, and other code reads the lists directly.
 */
package app.rewrite;

import java.util.List;

public abstract class CharRangeTables {

    /** CJK unified ideograph ranges. */
    public static final List cjkRanges = p3.o_2.j0(new I3.g_2[]{new I3.g_2(13312, 19903, 1), new I3.g_2(19968, 40959, 1)});

    /** ASCII digit and letter ranges. */
    public static final List alphanumericRanges = p3.o_2.j0(new I3.g_2[]{new I3.g_2(48, 57, 1), new I3.g_2(65, 90, 1),
            new I3.g_2(97, 122, 1)});

    static {
        p3.o_2.j0(new String[]{"accepted", "fallback"});
    }
}
