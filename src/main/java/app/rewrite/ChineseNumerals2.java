/*
 * Builds, once at class load, lookup data for Chinese numerals: characters paired with the values
 * 1 to 9, two marker characters, powers of ten paired with characters, and pattern strings for
 * approximate amounts and counted identifiers.
 */
package app.rewrite;

import java.util.Set;

public abstract class ChineseNumerals2 {
    public static final Object ordinals;
    public static final Set ordinalMarkers;
    public static final Object unitMultipliers;
    public static final L3.n_2 amountPattern;
    public static final L3.n_2 numeralPattern;

    static {
        Object mapY = p3.B_2.Y(new o3.i_2("\u4e00", 1), new o3.i_2("\u4e8c", 2), new o3.i_2("\u4e24", 2), new o3.i_2("\u4e09", 3), new o3.i_2("\u56db", 4), new o3.i_2("\u4e94", 5), new o3.i_2("\u516d", 6), new o3.i_2("\u4e03", 7), new o3.i_2("\u516b", 8), new o3.i_2("\u4e5d", 9));
        ordinals = mapY;
        ordinalMarkers = p3.D_2.D0(new Character[]{(char) 31532, (char) 21478});
        unitMultipliers = p3.B_2.Y(new o3.i_2("10", "\u5341"), new o3.i_2("100", "\u767e"), new o3.i_2("1000", "\u5343"), new o3.i_2("10000", "\u4e07"));
        // Group 1 captures the power of ten and group 2 the unit; both guards reject a match that
        // touches ASCII word or URL-like characters.
        amountPattern = new L3.n_2("(?<![A-Za-z0-9_./:@?=&%#-])\u51e0\\s*(10000|1000|100|10)\\s*(\u516c\u91cc|\u5206\u949f|\u4e2a|\u7c73|\u5757)(?![A-Za-z0-9_./:@?=&%#-])");
        numeralPattern = new L3.n_2("([\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,3})\u4e2a\\s*([A-Za-z][A-Za-z0-9_-]*)");
    }
}
