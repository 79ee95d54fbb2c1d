/*
 * Finds numbers in mixed Chinese and Arabic text through a set of compiled patterns, and turns
 * Chinese numerals into values. parseChineseNumber cuts a numeral at 亿 and 万 and hands each piece
 * to parseSection, passing the unit of the piece before it so that a trailing bare digit can take
 * an implied unit. toDigits handles digit-by-digit readings. parseChineseNumber and parseSection
 * return null rather than throwing when input is malformed or overflows. The two ASCII checks and
 * normalizeText are small text helpers.
 */
package app.quicknote2;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ChineseNumbers {

    /**
     * Matches an Arabic integer or decimal with an optional half- or full-width percent sign, only
     * when it is not stuck to ASCII letters, digits or a dot, so "v2" and "1.2.3" do not match.
     */
    public static final L3.n_2 numberPattern = new L3.n_2("(?<![A-Za-z0-9.])[0-9]+(?:\\.[0-9]+)?[%％]?(?![A-Za-z0-9]|\\.[0-9])");

    /**
     * The range \n-\r also covers the vertical tab and form feed, and dot, underscore and hyphen
     * are matched as separators too.
     */
    public static final L3.n_2 whitespacePattern = new L3.n_2("[\\t\\p{Zs}\\n-\\r\\u0085\\u2028\\u2029._-]");

    /**
     * Four line-anchored patterns, in this order: a table separator row, a heading that starts
     * with a section number, a checkbox list item, and a numbered list marker such as "1." or
     * "（2）".
     */
    public static final ArrayList markdownPatterns;

    static {
        Iterable patterns = p3.o_2.j0(new String[]{"^[\\t\\p{Zs}]*\\|?[\\t\\p{Zs}]*:?-{3,}:?[\\t\\p{Zs}]*(\\|[\\t\\p{Zs}]*:?-{3,}:?[\\t\\p{Zs}]*)*\\|?[\\t\\p{Zs}]*\\z", "^[\\t\\p{Zs}]*#{1,6}[\\t\\p{Zs}]+[0-9]{1,2}(?:(?:\\.[0-9]{1,2})+[\\t\\p{Zs}]+|(?:\\.[0-9]{1,2})*[.、)）](?![0-9%％])[\\t\\p{Zs}]*)", "^[\\t\\p{Zs}]*[-*+][\\t\\p{Zs}]+\\[[ xX]\\][\\t\\p{Zs}]+", "^[\\t\\p{Zs}]*(?:[0-9]{1,3}[.)][\\t\\p{Zs}]+|[0-9]{1,3}、[\\t\\p{Zs}]*|（[0-9]{1,3}）[\\t\\p{Zs}]*|[0-9]{1,3}）[\\t\\p{Zs}]*)"});
        ArrayList list = new ArrayList(p3.p_2.q0(patterns, 10));
        for (Object pattern : patterns) {
            list.add(new L3.n_2((String) pattern));
        }
        markdownPatterns = list;
    }

    /**
     * Group 1 is the number and group 2 the percent sign, which may follow after spaces or tabs.
     */
    public static final L3.n_2 percentPattern = new L3.n_2("([0-9]+(?:\\.[0-9]+)?)(?:[\\t\\p{Zs}]*([%％]))?");

    public static final L3.n_2 percentWordPattern = new L3.n_2("百分之[\\t\\p{Zs}]*([0-9]+(?:\\.[0-9]+)?)");

    /**
     * The lookbehinds skip a run that follows another numeral or a numeral plus 点, so the
     * fractional part of a decimal is not matched alone; the lookahead skips a denominator that is
     * followed by 分之.
     */
    public static final L3.n_2 chineseDigitPattern = new L3.n_2("(?<![〇一二两三四五六七八九十百千万亿零])(?<![〇一二两三四五六七八九十百千万亿零]点)[〇一二两三四五六七八九十百千万亿零]+(?![〇一二两三四五六七八九十百千万亿零]|分之)");

    public static final L3.n_2 chineseDecimalPattern = new L3.n_2("(?<![〇一二两三四五六七八九十百千万亿零])([〇一二两三四五六七八九十百千万亿零]+)点([〇一二两三四五六七八九十百千万亿零]+)");

    /**
     * Accepts only plain digits, with no 十, 百 or 千, optionally ending in one 万 or 亿, as in a
     * digit-by-digit reading like 二零二四.
     */
    public static final L3.n_2 chineseOnlyPattern = new L3.n_2("^[零〇一二两三四五六七八九]+[万亿]?\\z");

    /**
     * Matches a numeral followed by 点 only when no numeral or 半 comes next, which leaves decimals
     * such as 三点五 unmatched.
     */
    public static final L3.n_2 chinesePointPattern = new L3.n_2("[〇一二两三四五六七八九十百千万亿零]点(?![〇一二两三四五六七八九十百千万亿零半])");

    public static final L3.n_2 afternoonPattern = new L3.n_2("(?:下午|晚上)([〇一二两三四五六七八九十百千万亿零]+)点");

    /**
     * Two adjacent digits followed by a unit, such as 三四十 or 五六千万, where the fourth group holds an
     * optional trailing 万 or 亿.
     */
    public static final L3.n_2 chineseMultiplierPattern = new L3.n_2("(?<![〇一二两三四五六七八九十百千万亿零])(?<![〇一二两三四五六七八九十百千万亿零]点)([一二两三四五六七八九])([一二两三四五六七八九])([十百千万])([万亿]?)(?![〇一二两三四五六七八九十百千万亿零])");

    public static final L3.n_2 chinesePercentPattern = new L3.n_2("百分之([〇一二两三四五六七八九十百千万亿零]+)(?:点([零〇一二两三四五六七八九]+))?(?![〇一二两三四五六七八九十百千万亿零点])");

    public static final L3.n_2 chineseTensPattern = new L3.n_2("([一二两三四五六七八九十])成");

    /**
     * Chinese puts the denominator first, so group 1 is the denominator and group 2 the numerator:
     * 三分之一 gives 3 and 一.
     */
    public static final L3.n_2 chineseFractionPattern = new L3.n_2("(?<![〇一二两三四五六七八九十百千万亿零])([〇一二两三四五六七八九十百千万亿零]+)分之([〇一二两三四五六七八九十百千万亿零]+)(?![〇一二两三四五六七八九十百千万亿零点])");

    /**
     * Returns null as soon as any character is not a plain digit; for example 二零二四 collects 2, 0,
     * 2, 4, while any 十 makes it fail.
     */
    public static final String toDigits(String str) {
        ArrayList digits = new ArrayList(str.length());
        for (int idx = 0; idx < str.length(); ++idx) {
            Integer digitValue = chineseDigitValue(str.charAt(idx));
            if (digitValue == null) {
                return null;
            }
            digits.add(digitValue);
        }
        return p3.n_2.P0(digits, "", null, null, null, 62);
    }

    // Parses a full Chinese numeral, splitting it at 亿 and 万 into sections; null if malformed or overflowing.
    public static final Long parseChineseNumber(String str) {
        if (D3.l_2.a(str, "零") || D3.l_2.a(str, "〇")) {
            // A lone zero has to be handled here, because parseSection rejects a leading 零 when no
            // earlier section exists.
            return 0L;
        } else if (str.length() == 0) {
            return null;
        } else {
            int yiCount = 0;
            int wanCount = 0;
            int idx;
            for (idx = 0; idx < str.length(); ++idx) {
                // 20159 is the 亿 code that unitValue also uses, and 19975 below is 万; each may
                // appear at most once.
                if (str.charAt(idx) == 20159) {
                    ++yiCount;
                }
            }

            if (yiCount > 1) {
                return null;
            } else {
                for (idx = 0; idx < str.length(); ++idx) {
                    if (str.charAt(idx) == 19975) {
                        ++wanCount;
                    }
                }

                if (wanCount > 1) {
                    return null;
                } else if (L3.q_2.t0(str, '亿') && L3.q_2.t0(str, '万') && L3.q_2.F0(str, '亿', 0, false, 6) > L3.q_2.F0(str, '万', 0, false, 6)) {
                    return null;
                } else {
                    // Sections are cut in the order 亿 then 万, with idx used as the unit's
                    // position. After each cut, str keeps the text that follows the unit. Example
                    // 三亿五千万: the first section is 三, which gives 3 and then 300000000. The second
                    // is 五千, parsed with lastUnit 100000000, which gives 5000 and then 50000000.
                    // The total is 350000000, with nothing left over.
                    Iterator iterator = p3.o_2.j0(new Character[]{'亿', '万'}).iterator();
                    long lastUnit = 0L;

                    long total;
                    for (total = 0L; iterator.hasNext(); str = str.substring(idx + 1)) {
                        char character = (Character) iterator.next();
                        idx = L3.q_2.F0(str, character, 0, false, 6);
                        if (idx < 0) {
                            continue;
                        }

                        String sectionStr = str.substring(0, idx);
                        Long sectionValue = parseSection(lastUnit, sectionStr, false);
                        if (sectionValue == null) {
                            return null;
                        }
                        long sectionVal = sectionValue;
                        // A section with a value of zero in front of a unit is rejected.
                        if (sectionVal <= 0L) {
                            return null;
                        }

                        Long multiplied = null;

                        try {
                            multiplied = Math.multiplyExact(sectionVal, unitValue(character));
                        } catch (ArithmeticException e) {
                            // overflow leaves the value null
                        }

                        if (multiplied == null) {
                            return null;
                        }

                        Long newTotal = null;

                        try {
                            newTotal = Math.addExact(total, multiplied);
                        } catch (ArithmeticException e) {
                            // overflow leaves the value null
                        }

                        if (newTotal == null) {
                            return null;
                        }

                        total = newTotal;
                        lastUnit = unitValue(character);
                    }

                    if (str.length() == 0) {
                        if (lastUnit > 0L) {
                            return total;
                        } else {
                            return null;
                        }
                    } else {
                        // The leftover text after the last unit may be a bare digit, which takes a
                        // tenth of that unit. For 三万五, the tail 五 with previousUnit 10000 gives
                        // 5000, so the result is 35000. For 三万零五, the zero stops that, so the
                        // result is 30005.
                        Long sectionResult = parseSection(lastUnit, str, true);
                        if (sectionResult == null) {
                            return null;
                        } else {
                            long sectionResultValue = sectionResult;

                            Long lastResult = null;

                            try {
                                lastResult = Math.addExact(total, sectionResultValue);
                            } catch (ArithmeticException e) {
                                // overflow leaves the value null
                            }

                            return lastResult;
                        }
                    }
                }
            }
        }
    }

    /**
     * 零 and 〇 both give 0, and 二 and 两 both give 2. Units and every other character give null,
     * which callers treat as a unit or as invalid.
     */
    public static Integer chineseDigitValue(char ch) {
        switch (ch) {
            case '〇':
            case '零':
                return 0;
            case '一':
                return 1;
            case '二':
            case '两':
                return 2;
            case '三':
                return 3;
            case '四':
                return 4;
            case '五':
                return 5;
            case '六':
                return 6;
            case '七':
                return 7;
            case '八':
                return 8;
            case '九':
                return 9;
            default:
                return null;
        }
    }

    /**
     * Characters that are not units give 0, which fails the range check in parseSection.
     */
    public static long unitValue(char ch) {
        int code = ch;
        long value;
        switch (code) {
            case 19975: // 万
                value = 10000L;
                break;
            case 20159: // 亿
                value = 100000000L;
                break;
            case 21313: // 十
                value = 10L;
                break;
            case 21315: // 千
                value = 1000L;
                break;
            case 30334: // 百
                value = 100L;
                break;
            default:
                value = 0L;
        }

        return value;
    }

    // Parses a section below 万 (digits with 十/百/千); previousUnit is the unit of the preceding section.
    public static Long parseSection(long previousUnit, String section, boolean allowImplicitUnit) {
        if (section.length() == 0) {
            return null;
        } else {
            long total = 0L;
            // Starting at 10000 lets the first unit be any of 十, 百 or 千. After that, each unit
            // must be strictly smaller than the one before, so 百千 and 十十 are rejected.
            long unit = 10000L;
            boolean usedZero = false;
            Integer pendingDigit = null;
            boolean usedUnit = false;

            for (int idx = 0; idx < section.length(); ++idx) {
                char ch = section.charAt(idx);
                Integer digitValue = chineseDigitValue(ch);
                if (digitValue == null) {
                    long unitVal = unitValue(ch);
                    // The 10 to 1000 range leaves out 万, 亿 and 0, so those characters end parsing
                    // with null.
                    if (10L <= unitVal && unitVal < 1001L && unitVal < unit) {
                        Long newTotal = null;
                        int digitForUnit;
                        if (pendingDigit != null) {
                            digitForUnit = pendingDigit;
                        } else {
                            // A unit with no digit before it is allowed only for 十, and not right
                            // after 零. 十五 gives 15, while a bare 百 or 零十 gives null.
                            if (unitVal != 10L || usedZero) {
                                return null;
                            }

                            digitForUnit = 1;
                        }

                        try {
                            newTotal = Math.addExact(total, Math.multiplyExact(digitForUnit, unitVal));
                        } catch (ArithmeticException e) {
                        }

                        if (newTotal == null) {
                            return null;
                        }

                        total = newTotal;
                        unit = unitVal;
                        usedUnit = true;
                        pendingDigit = null;
                        usedZero = false;
                    } else {
                        return null;
                    }
                } else {
                    int digit = digitValue;
                    if (digit == 0) {
                        // A 零 is rejected right after a digit (五零), a second time in a row (零零),
                        // or at the very start when there is neither an earlier unit nor a
                        // preceding section; 零五 after a 万 is accepted.
                        if (pendingDigit != null || usedZero || !usedUnit && previousUnit == 0L) {
                            return null;
                        }

                        usedZero = true;
                    } else {
                        // Two digits in a row, such as 二三, have no unit to join them and are
                        // rejected.
                        if (pendingDigit != null) {
                            return null;
                        }

                        pendingDigit = digit;
                    }
                }
            }

            if (pendingDigit == null) {
                // A section that ends on a unit is valid only if no 零 is still waiting: 三百 gives
                // 300, while 三百零 gives null.
                if (usedUnit && !usedZero) {
                    return total;
                } else {
                    return null;
                }
            } else {
                // A trailing digit counts as ones by default. After a unit of at least 百 with no
                // zero in between, it takes a tenth of that unit, so 三百五 gives 350 and 一千二 gives
                // 1200. After 十, or after a zero as in 三百零五, it stays as ones, giving 15 and 305.
                long implicitUnit = 1L;
                if (!usedZero) {
                    if (usedUnit && unit >= 100L) {
                        implicitUnit = unit / 10L;
                    } else if (!usedUnit && allowImplicitUnit && previousUnit > 0L) {
                        implicitUnit = previousUnit / 10L;
                    }
                }
                Long finalResult = null;

                try {
                    finalResult = Math.addExact(total, Math.multiplyExact(pendingDigit, implicitUnit));
                } catch (ArithmeticException e) {
                }

                return finalResult;
            }
        }
    }

    public static final boolean isAsciiLetter(char ch) {
        // '[' is the character just after 'Z', '{' comes just after 'z', and ':' below comes just
        // after '9', so these upper bounds are exclusive.
        return 'A' <= ch && ch < '[' || 'a' <= ch && ch < '{';
    }

    public static final boolean isAsciiAlphanumeric(char ch) {
        return isAsciiLetter(ch) || '0' <= ch && ch < ':';
    }

    public static String normalizeText(String text) {
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFC);
        D3.l_2.e(normalized, "normalize(...)");
        // Lowercasing with the root locale keeps the result the same on every device, without
        // locale rules such as the Turkish dotless i.
        Locale locale = Locale.ROOT;
        D3.l_2.e(locale, "ROOT");
        String lowered = normalized.toLowerCase(locale);
        D3.l_2.e(lowered, "toLowerCase(...)");
        return whitespacePattern.j(lowered, "");
    }

    public static String trimDecimalZeros(String value) {
        return L3.q_2.t0(value, '.') ? L3.q_2.U0(L3.q_2.v1(value, '0'), ".") : value;
    }

}
