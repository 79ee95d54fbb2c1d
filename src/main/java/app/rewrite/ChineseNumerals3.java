/*
 * Recognizes Chinese numerals in text and turns them into Arabic values. Static patterns pick out
 * numeral spans by context, such as years, dates, clock times, percentages, money and quantities
 * with units, while the maps give each numeral character its value. parseChineseInteger computes a
 * long from a numeral string, convertDecimal adds a 点 fraction on top of it, and overlapsIdiom
 * checks a range against fixed expressions. The static block reads measureUnits, so that field
 * must stay declared above the block.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import spelling.hints.RankComparator;

public abstract class ChineseNumerals3 {
    /**
     * Fixed expressions that contain numerals, such as 三番五次; overlapsIdiom searches the text for
     * every occurrence of each one.
     */
    public static final List idioms = p3.o_2.j0(new String[]{"三天两头", "三长两短", "十年八年", "一年半载", "三番五次", "五花八门", "二百五", "千万", "一千零一夜", "一万个理由", "三百六十行", "一百个放心", "五十步笑百步", "九牛一毛", "百里挑一"});
    public static final Set numeralChars = L3.q_2.r1("零一二两三四五六七八九十百千万亿幺");

    /**
     * Values used by parseChineseInteger; 零 is absent because the parser handles it as a
     * placeholder, and 两 counts as 2.
     */
    public static final Object digitValues = p3.B_2.Y(new o3.i_2[]{new o3.i_2('一', 1L), new o3.i_2('二', 2L), new o3.i_2('两', 2L), new o3.i_2('三', 3L), new o3.i_2('四', 4L), new o3.i_2('五', 5L), new o3.i_2('六', 6L), new o3.i_2('七', 7L), new o3.i_2('八', 8L), new o3.i_2('九', 9L)});

    /**
     * Unlike digitValues this map includes 零 and 幺, so it both detects pure digit strings in
     * parseChineseInteger and spells fraction digits in convertDecimal.
     */
    public static final Object digitChars = p3.B_2.Y(new o3.i_2[]{new o3.i_2('零', '0'), new o3.i_2('一', '1'), new o3.i_2('幺', '1'), new o3.i_2('二', '2'), new o3.i_2('两', '2'), new o3.i_2('三', '3'), new o3.i_2('四', '4'), new o3.i_2('五', '5'), new o3.i_2('六', '6'), new o3.i_2('七', '7'), new o3.i_2('八', '8'), new o3.i_2('九', '9')});

    /**
     * Only the in-section units; 万 and 亿 close a section in parseChineseInteger instead of being
     * looked up here.
     */
    public static final Object unitMultipliers = p3.B_2.Y(new o3.i_2[]{new o3.i_2('十', 10L), new o3.i_2('百', 100L), new o3.i_2('千', 1000L)});

    /**
     * The lookarounds let a run of six or more digit characters match only when no numeral or unit
     * character touches it.
     */
    public static final L3.n_2 consecutiveDigitsPattern = new L3.n_2("(?<![零一二两三四五六七八九幺十百千万亿])[零一二两三四五六七八九幺]{6,}(?![零一二两三四五六七八九幺十百千万亿])");

    public static final L3.n_2 yearPattern = new L3.n_2("(?<![零一二两三四五六七八九十百千万亿])([零一二三四五六七八九]{4})年");

    /**
     * Group 1 is the month, group 2 the day and group 3 the 号 or 日 suffix; a 第 or 几 in front
     * blocks the match.
     */
    public static final L3.n_2 datePattern = new L3.n_2("(?<![零一二两三四五六七八九十百千万亿第几])([零一二两三四五六七八九十百千万亿]+)月([零一二两三四五六七八九十百千万亿]+)([号日])");

    public static final L3.n_2 monthPattern = new L3.n_2("(?<![零一二两三四五六七八九十百千万亿第个几])([一二三四五六七八九十]{1,2})月(?![份底初中])");

    /**
     * The groups are an optional time-of-day word, the hour, then 半, 整 or minutes with 分; the
     * closing lookahead rejects readings such as 一点儿.
     */
    public static final L3.n_2 timePattern = new L3.n_2("(上午|下午|中午|早上|晚上|凌晨|傍晚)?(?<![零一二两三四五六七八九十百千万亿第几])([零一二两三四五六七八九十百千万亿]+)点(半|整|[零一二两三四五六七八九十百千万亿]+分)?(?![点儿些子零一二两三四五六七八九])");

    public static final L3.n_2 percentPattern = new L3.n_2("百分之(百|[零一二两三四五六七八九十百千点]+)");

    /**
     * Groups 1 and 4 are the start and end days, 2 and 5 their suffixes and 3 the connector; only
     * the start day may use ASCII digits.
     */
    public static final L3.n_2 dateRangePattern = new L3.n_2("(?<![零一二两三四五六七八九十百千万亿第几0-9])([0-9]{1,2}|[零一二两三四五六七八九十百千万亿]+)([号日])(到|至|~|～|-|—)([零一二两三四五六七八九十百千万亿]+)([号日])");

    /**
     * Matches the short money form such as 三块五: a numeral, 块 or 元, then one digit with no further
     * numeral after it.
     */
    public static final L3.n_2 amountPattern = new L3.n_2("(?<![零一二两三四五六七八九十百千万亿第几上近成好])([零一二两三四五六七八九十百千万亿]+)(块|元)([一二三四五六七八九])(?![零一二两三四五六七八九十百千万亿])");

    public static final Set measureUnits = p3.D_2.D0(new String[]{"元", "块", "万", "亿", "度", "米", "公里", "千米", "公斤", "斤", "克", "升", "毫升", "平米", "平方米", "厘米", "毫米", "箱", "楼", "层", "秒", "分钟", "小时", "天", "周", "个月", "岁", "页", "号", "栋", "室", "倍", "折"});

    public static final List moneyUnits = p3.o_2.j0(new String[]{"元", "块", "万", "亿"});
    public static final Set trailingWords;
    public static final L3.n_2 measureValuePattern;
    /**
     * The number starts at 一 to 九 or 两, never 零, and the lookahead rejects a numeral followed by
     * 分之 or by 点 and a digit.
     */
    public static final L3.n_2 bareNumberPattern = new L3.n_2("(?<![零一二两三四五六七八九十百千万亿第几上近成好0-9])[一二两三四五六七八九][零一二两三四五六七八九十百千万亿]*(?![零一二两三四五六七八九十百千万亿0-9]|分之|点[零一二三四五六七八九])");

    static {
        Set personalClassifiers = p3.D_2.D0(new String[]{"个", "人", "位", "台", "件", "次", "条", "张", "份", "只", "辆", "本", "套", "组", "项", "款", "种", "家", "篇", "行", "列", "轮", "批"});
        trailingWords = p3.D_2.D0(new String[]{"下", "会儿", "点儿", "些", "起", "块儿", "点点"});
        Set plus = p3.D_2.B0(p3.D_2.B0(measureUnits, (Iterable) personalClassifiers), (Iterable) trailingWords);
        // The numeral group allows a 点 fraction, as in 一点五公里; the suffix alternation is built from
        // the units, classifiers and trailing words in plus, and 儿 or a numeral may not follow it.
        measureValuePattern = new L3.n_2("(?<![零一二两三四五六七八九十百千万亿第几上近成好])([零一二两三四五六七八九十百千万亿]+(?:点[零一二三四五六七八九]+)?)(" + p3.n_2.P0(p3.n_2.d1(plus, new RankComparator(13)), "|", null, null, new RuleMatcher(14), 30) + ")(?![儿零一二两三四五六七八九十百千万亿])");
    }

    /**
     * Searches for each idiom starting one past the previous hit until the search returns a
     * negative position, and returns true once range's d is at or after a hit and its e is before
     * that hit's end.
     */
    public static final boolean overlapsIdiom(I3.g_2 range, String text) {
        for (String idiom : (List<String>) idioms) {
            int fromIndex = 0;
            while (true) {
                fromIndex = L3.q_2.G0(text, idiom, fromIndex, false, 4);
                if (fromIndex < 0) {
                    break;
                }
                if (range.d >= fromIndex && range.e < fromIndex + idiom.length()) {
                    return true;
                }
                fromIndex++;
            }
        }
        return false;
    }

    /**
     * Without 点 the result is the integer as text. With 点, the part before must parse and the part
     * after must be a non-empty run of digit characters other than 两 and 幺, otherwise null.
     * Example: 三点一四 gives 3 and the digits 1 and 4, so 3.14; 三点 and 点五 both give null.
     */
    public static final String convertDecimal(String raw) {
        int pointIndex = L3.q_2.F0(raw, '点', 0, false, 6);
        if (pointIndex < 0) {
            Long integerValue = parseChineseInteger(raw);
            if (integerValue != null) {
                return String.valueOf(integerValue.longValue());
            }
            return null;
        }
        Long integerPart = parseChineseInteger(raw.substring(0, pointIndex));
        if (integerPart == null) {
            return null;
        }
        long wholePart = integerPart.longValue();
        String fraction = raw.substring(pointIndex + 1);
        if (fraction.length() == 0) {
            return null;
        }
        int i = 0;
        while (true) {
            if (i >= fraction.length()) {
                ArrayList digits = new ArrayList(fraction.length());
                int j = 0;
                while (j < fraction.length()) {
                    Object value = p3.B_2.V(Character.valueOf(fraction.charAt(j)), (Map) digitChars);
                    digits.add(value);
                    j++;
                }
                return wholePart + "." + p3.n_2.P0(digits, "", null, null, null, 62);
            } else if (!((Map) digitChars).containsKey(Character.valueOf(fraction.charAt(i))) || fraction.charAt(i) == '两' || fraction.charAt(i) == '幺') {
                return null;
            } else {
                i++;
            }
        }
    }

    /**
     * Returns null for empty input, pure digit strings, a unit right after 零, or any character
     * outside the numeral set such as 点 or 幺; section sums the part below 万, and total holds what
     * 万 or 亿 has already scaled.
     */
    public static final Long parseChineseInteger(String raw) {
        if (raw.length() == 0) {
            return null;
        }
        // A run made only of digit characters is a digit string, not a number
        if (raw.length() > 1) {
            int i = 0;
            while (true) {
                if (i >= raw.length()) {
                    return null;
                } else if (!((Map) digitChars).containsKey(Character.valueOf(raw.charAt(i)))) {
                    break;
                } else {
                    i++;
                }
            }
        }
        int length = raw.length();
        long digit = 0;
        long unit = 0;
        long section = 0;
        long total = 0;
        boolean zeroSeen = false;
        boolean digitPending = false;
        boolean lastWasZero = false;
        int index = 0;
        while (true) {
            if (index >= length) {
                // A digit after a unit, with no 零 between them, takes the next lower place: 三百五 is
                // 300 + 100/10*5 = 350. Right after 万 it means thousands: 一万二 is 10000 + 2*1000 =
                // 12000. Otherwise it simply adds, so 三百零五 is 305.
                return Long.valueOf(total + (digit != 0 && !zeroSeen && unit > 0 ? unit / 10 * digit + section
                        : digit != 0 && !zeroSeen && unit == 0 && total > 0 && section == 0 ? digit * 1000 : section + digit));
            }
            char ch = raw.charAt(index);
            if (((Map) digitValues).containsKey(Character.valueOf(ch))) {
                digit = ((Number) p3.B_2.V(Character.valueOf(ch), (Map) digitValues)).longValue();
                digitPending = true;
                lastWasZero = false;
            } else if (ch == '零') {
                digit = 0;
                unit = 0;
                zeroSeen = true;
                digitPending = false;
                lastWasZero = true;
            } else {
                if (ch == '十' || ch == '百' || ch == '千') {
                    unit = ((Number) p3.B_2.V(Character.valueOf(ch), (Map) unitMultipliers)).longValue();
                    if (lastWasZero) {
                        return null;
                    }
                    if (digit == 0 && !digitPending && ch == '十') {
                        digit = 1;
                    }
                    section += (digit == 0 ? 1 : digit) * unit;
                    digit = 0;
                } else if (ch == '万') {
                    long sum = section + digit;
                    // An empty section counts as one, so 万 alone is 10000, while 二十一万 is 21 *
                    // 10000.
                    total += (sum == 0 ? 1 : sum) * 10000;
                    digit = 0;
                    unit = 0;
                    section = 0;
                } else if (ch == '亿') {
                    long sum = section + digit;
                    total = (total + (sum == 0 && total == 0 ? 1 : sum)) * 100000000;
                    digit = 0;
                    unit = 0;
                    section = 0;
                } else {
                    return null;
                }
                zeroSeen = false;
                digitPending = false;
            }
            index++;
        }
    }
}
