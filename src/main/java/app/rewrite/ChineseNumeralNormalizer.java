package app.rewrite;

import app.quicknote2.ChineseNumbers;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ranges.IntProgression;

/**
 * The shared steps of Chinese numeral and amount normalisation: reading a spoken numeral as Arabic
 * digits, naming and spelling money units, building the regexes that find an amount again in a
 * rewrite, and the context checks (counter words, currency words, dates, neighbouring numbers)
 * that decide whether a numeral match is a standalone amount.
 */
public final class ChineseNumeralNormalizer {
    public static final ChineseNumeralNormalizer INSTANCE = new ChineseNumeralNormalizer();

    /** Spoken money units, longest first where one is the start of another. */
    public static final Set moneyUnitSet = new LinkedHashSet(Arrays.asList("块钱", "块", "元", "毛", "角", "美元", "美金", "欧元", "英镑", "日元", "港币"));

    /** Unit aliases that may close a money match, longest first so 块钱 wins over 块. */
    public static final List measureSuffixes = Arrays.asList("人民币", "块钱", "美元", "美金", "欧元", "英镑", "日元", "港币", "块", "元", "毛", "角");

    /** Counters after a number that name people. */
    public static final Set personCounterSet = new LinkedHashSet(Arrays.asList('人', '个', '台'));

    /** Words before a number that make it a percentage. */
    public static final List percentUnitList = Arrays.asList("百分之", "%", "％");

    /** Currency words and signs written before an amount. */
    public static final List yuanUnitList = Arrays.asList("人民币", "RMB", "CNY", "¥", "￥", "$", "＄");

    /** Characters that join a number to a second one; none are taken as such. */
    public static final Set emptyCharSet = Collections.emptySet();

    /** Counter words and measure units that follow a count, longest first. */
    public static final List counterWords = Arrays.asList("个月", "小时", "分钟", "公里", "公斤", "平米", "个", "人", "位", "名", "次", "件", "条", "张", "份", "只", "台", "辆", "本", "套", "组", "项", "款", "种", "家", "篇", "天", "年", "周", "岁", "页", "层", "楼", "斤", "米", "倍");

    /** One space or tab between a number and what it is read with. */
    public static final L3.n_2 separatorPattern = new L3.n_2("[\\t\\p{Zs}]");

    /** An amount with its money unit, in Arabic or Chinese numerals. */
    public static final L3.n_2 amountPattern = new L3.n_2("(?:[0-9]+(?:\\.[0-9]+)?|[零〇一二两三四五六七八九十百千万亿]+(?:点[零〇一二三四五六七八九]+)?)[\\t\\p{Zs}]*(?:块钱|块|元|美元|美金)");

    private static final String NUMERAL_CHARS = "零〇一二两三四五六七八九十百千万亿点";

    /** Unit key to the regex of its spellings. */
    private static final Map unitPatterns = new LinkedHashMap();

    static {
        unitPatterns.put("yuan", "(?:元|块钱|块|RMB|rmb)");
        unitPatterns.put("kuai", "(?:块钱|块|元)");
        unitPatterns.put("jiao", "(?:角|毛)");
        unitPatterns.put("fen", "分");
        unitPatterns.put("usd", "(?:美元|美金|USD|usd)");
        unitPatterns.put("eur", "(?:欧元|EUR|eur)");
        unitPatterns.put("gbp", "(?:英镑|GBP|gbp)");
        unitPatterns.put("jpy", "(?:日元|JPY|jpy)");
        unitPatterns.put("hkd", "(?:港币|港元|HKD|hkd)");
    }

    private ChineseNumeralNormalizer() {
    }

    /** True when the two ranges share at least one index. */
    public static boolean overlaps(IntProgression a, IntProgression b) {
        return a.getFirst() <= b.getLast() && b.getFirst() <= a.getLast();
    }

    /** True when range lies inside [0, input length). */
    public static boolean isRangeWithin(IntProgression range, String input) {
        return range.getFirst() >= 0 && range.getLast() < input.length() && range.getFirst() <= range.getLast();
    }

    public static boolean isSpaceOrTab(Character ch) {
        return ch != null && (ch.charValue() == '\t' || Character.getType(ch.charValue()) == Character.SPACE_SEPARATOR);
    }

    public static boolean isAsciiWordChar(Character ch) {
        if (ch == null) {
            return false;
        }
        char c = ch.charValue();
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_';
    }

    /** The first index at or after from that is not a space or tab. */
    public static int skipSpacesForward(String text, int from) {
        int i = Math.max(from, 0);
        while (i < text.length() && isSpaceOrTab(text.charAt(i))) {
            i++;
        }
        return i;
    }

    /**
     * The end (exclusive) of the counter word that starts at index, or null when none does. A
     * counter glued to an ASCII word ("个abc") does not count.
     */
    public static Integer findCounterEnd(String text, int index) {
        if (index < 0 || index >= text.length()) {
            return null;
        }
        for (Object word : counterWords) {
            String counter = (String) word;
            if (text.startsWith(counter, index)) {
                int end = index + counter.length();
                if (end < text.length() && isAsciiWordChar(text.charAt(end))) {
                    continue;
                }
                return end;
            }
        }
        return null;
    }

    /** The length of the first of words that ends right at end, or null when none does. */
    public static Integer findWordStartBefore(String text, int end, List words) {
        if (end < 0 || end > text.length()) {
            return null;
        }
        for (Object item : words) {
            String word = (String) item;
            int start = end - word.length();
            if (start >= 0 && text.startsWith(word, start)) {
                return word.length();
            }
        }
        return null;
    }

    /** The money unit alias that starts at start, longest first, or null. */
    public static MoneyUnitAlias findEndingAt(String input, int start) {
        if (start < 0 || start >= input.length()) {
            return null;
        }
        for (Object item : measureSuffixes) {
            String alias = (String) item;
            if (input.startsWith(alias, start)) {
                return new MoneyUnitAlias(new I3.g_2(start, (start + alias.length()) - 1), alias);
            }
        }
        return null;
    }

    /**
     * True when the number starting at index is part of a date: right after 年 or 月 (五月三号), or
     * followed by 月, 号 or 日 once its numeral run ends.
     */
    public static boolean isDateLike(String text, int index) {
        int before = index - 1;
        while (before >= 0 && isSpaceOrTab(text.charAt(before))) {
            before--;
        }
        if (before >= 0 && (text.charAt(before) == '年' || text.charAt(before) == '月')) {
            return true;
        }
        int end = index;
        while (end < text.length() && (NUMERAL_CHARS.indexOf(text.charAt(end)) >= 0 || Character.isDigit(text.charAt(end)))) {
            end++;
        }
        if (end >= text.length()) {
            return false;
        }
        char next = text.charAt(end);
        return next == '月' || next == '号' || next == '日';
    }

    /**
     * True when the match is only part of a longer number or word: a digit, numeral or ASCII word
     * character right before it, or (when checkAfter) an ASCII word character right after it.
     */
    public static boolean shouldSkipMatch(String text, IntProgression range, boolean checkAfter) {
        int start = range.getFirst();
        if (start > 0) {
            char previous = text.charAt(start - 1);
            if (isAsciiWordChar(previous) || previous == '.' || NUMERAL_CHARS.indexOf(previous) >= 0 || previous == '第') {
                return true;
            }
        }
        int after = range.getLast() + 1;
        return checkAfter && after < text.length() && isAsciiWordChar(text.charAt(after));
    }

    /**
     * True when the match is a standalone amount: not glued to a longer number or word, not a date,
     * and its numeral group reads as a number.
     */
    public static boolean isValidMatchAt(String text, L3.k_2 match, int group) {
        L3.h_2 numeral = match.c.d(group);
        if (numeral == null || shouldSkipMatch(text, match.b(), true) || isDateLike(text, match.b().d)) {
            return false;
        }
        return toArabicDigits(numeral.a, false) != null;
    }

    /**
     * True when a bare amount match (its text without 块, trimmed) stands alone: not glued to a
     * longer number or word, and readable as a number.
     */
    public final boolean isStandaloneMatch(IntProgression range, String text, String amount) {
        return !shouldSkipMatch(text, range, true) && toArabicDigits(amount, false) != null;
    }

    /**
     * The Arabic form of a numeral: digits stay as they are, 三百五十 gives "350", 三点五 gives "3.5";
     * with digitByDigit, a run of plain digits (一二〇) is read one by one ("120"). Null when the
     * numeral cannot be read.
     */
    public static String toArabicDigits(String numeral, boolean digitByDigit) {
        String text = numeral.trim();
        if (text.isEmpty()) {
            return null;
        }
        if (text.matches("[0-9]+(?:\\.[0-9]+)?")) {
            return text;
        }
        if (digitByDigit) {
            String digits = ChineseNumbers.toDigits(text);
            if (digits != null) {
                return digits;
            }
        }
        int point = text.indexOf('点');
        if (point < 0) {
            Long value = ChineseNumbers.parseChineseNumber(text);
            return value == null ? null : String.valueOf(value.longValue());
        }
        Long whole = ChineseNumbers.parseChineseNumber(text.substring(0, point));
        String fraction = ChineseNumbers.toDigits(text.substring(point + 1));
        if (whole == null || fraction == null || fraction.isEmpty()) {
            return null;
        }
        return whole.longValue() + "." + fraction;
    }

    /** The amount and its unit as one rendering: "3" and "公斤" give "3公斤", "50" and "%" give "50%". */
    public static String joinUnit(String digits, String unit) {
        String trimmed = unit.trim();
        if (trimmed.equals("百分之")) {
            return digits + "%";
        }
        return digits + trimmed;
    }

    /** The measurement kind of a spoken unit: money, percentage, or any other measurement. */
    public static MeasurementKind classifyUnit(String unit) {
        String trimmed = unit.trim();
        if (unitKey(trimmed) != null) {
            return MeasurementKind.MoneyAmount;
        }
        if (percentUnitList.contains(trimmed)) {
            return MeasurementKind.Percentage;
        }
        return MeasurementKind.DecimalMeasurement;
    }

    /** The canonical identity of an amount: a money Scalar, or null for other kinds. */
    public static RangedValue buildAmount(MeasurementKind kind, String digits, String unit) {
        String key = unitKey(unit.trim());
        if (kind != MeasurementKind.MoneyAmount || key == null) {
            return null;
        }
        return new Scalar(kind, new AmountValue(digits, key));
    }

    /** The regex of the spellings of a unit key, or null for an unknown key. */
    public static String unitPattern(String unitKey) {
        return (String) unitPatterns.get(unitKey);
    }

    /**
     * The regex of an Arabic amount as a rewrite may write it: the dot literal and thousands
     * optionally grouped with commas ("12345" matches "12345" and "12,345").
     */
    public static String amountPattern(String amount) {
        int point = amount.indexOf('.');
        String whole = point < 0 ? amount : amount.substring(0, point);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            int left = whole.length() - i;
            if (i > 0 && left % 3 == 0) {
                sb.append(",?");
            }
            sb.append(whole.charAt(i));
        }
        if (point >= 0) {
            sb.append("\\.").append(amount.substring(point + 1));
        }
        return sb.toString();
    }

    /** The unit key of a spoken money unit, or null when it is not money. */
    private static String unitKey(String unit) {
        switch (unit) {
            case "元":
            case "人民币":
                return "yuan";
            case "块":
            case "块钱":
                return "kuai";
            case "角":
            case "毛":
                return "jiao";
            case "美元":
            case "美金":
                return "usd";
            case "欧元":
                return "eur";
            case "英镑":
                return "gbp";
            case "日元":
                return "jpy";
            case "港币":
                return "hkd";
            default:
                return null;
        }
    }
}
