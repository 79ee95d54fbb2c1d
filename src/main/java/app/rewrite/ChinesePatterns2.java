/*
 * Holds shared n_2 patterns and D_2.D0 character sets, each created once when the class loads;
 * being abstract, the class itself is never instantiated directly.
 */
package app.rewrite;

import L3.n_2;
import java.util.Set;
import p3.D_2;

public abstract class ChinesePatterns2 {
    public static final Set noChars = D_2.D0(new Character[0]);
    public static final Set noCharsAlt = D_2.D0(new Character[0]);
    public static final n_2 emptyPattern = new n_2("");
    public static final n_2 emptyPatternB = new n_2("");
    public static final n_2 emptyPatternC = new n_2("");
    /**
     * Each of the three non-empty pattern sources begins with ^ and a non-capturing alternation of
     * fixed CJK phrases.
     */
    public static final n_2 negationPattern = new n_2("^(?:\u4e0d\u8981|\u4e0d\u7528|\u522b|\u6ca1\u6709|\u5e76\u975e|\u4e0d\u662f|\u4e0d)");
    public static final n_2 questionPattern = new n_2("^(?:\u4e3a\u4ec0\u4e48|\u51ed\u4ec0\u4e48|\u600e\u4e48\u4f1a|\u96be\u9053)");
    public static final n_2 intensifierPattern = new n_2("^(?:\u771f\u7684|\u592a|\u975e\u5e38|\u7279\u522b)");
}
