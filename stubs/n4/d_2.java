// Stands in for an R8 outline holder: kotlin.text char helpers (isWhitespace, checkRadix).
package n4;

import kotlin.text.CharsKt;

public final class d_2 {
    private d_2() {
    }

    public static boolean R(char ch) {
        return CharsKt.isWhitespace(ch);
    }

    public static int r(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
