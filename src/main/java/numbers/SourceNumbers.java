package numbers;

import app.quicknote2.ChineseNumbers;

import java.util.LinkedHashSet;
import java.util.regex.Matcher;

/**
 * The numbers a note's source (its transcript and terms) states, in the form NoteOrganizer
 * compares the note's digits with: plain numbers and percentages, each as digits with trailing
 * decimal zeros dropped (ChineseNumbers.trimDecimalZeros). Digits count as written ("12.50%" gives
 * the percentage 12.5); spoken Chinese numbers count by value (一百二十 and 一二〇 give 120,
 * 三点五 3.5, 百分之二十 and 两成 the percentage 20, 三四十 both 30 and 40, 下午三点 also 15,
 * 三分之一 its 3 and 1), so a note that writes them as digits is not flagged.
 */
public final class SourceNumbers {
    public final LinkedHashSet<String> plain = new LinkedHashSet<>();
    public final LinkedHashSet<String> percents = new LinkedHashSet<>();

    public SourceNumbers(String text) {
        Matcher m = ChineseNumbers.percentPattern.d.matcher(text);
        while (m.find()) {
            (m.group(2) != null ? percents : plain).add(ChineseNumbers.trimDecimalZeros(m.group(1)));
        }
        m = ChineseNumbers.percentWordPattern.d.matcher(text);
        while (m.find()) {
            percents.add(ChineseNumbers.trimDecimalZeros(m.group(1)));
        }
        m = ChineseNumbers.chinesePercentPattern.d.matcher(text);
        while (m.find()) {
            addValue(percents, m.group(1), m.group(2));
        }
        m = ChineseNumbers.chineseTensPattern.d.matcher(text);
        while (m.find()) {
            Long tens = ChineseNumbers.parseChineseNumber(m.group(1));
            if (tens != null) {
                percents.add(String.valueOf(tens * 10));
            }
        }
        m = ChineseNumbers.chineseDecimalPattern.d.matcher(text);
        while (m.find()) {
            addValue(plain, m.group(1), m.group(2));
        }
        m = ChineseNumbers.chineseDigitPattern.d.matcher(text);
        while (m.find()) {
            String run = m.group();
            addValue(plain, run, null);
            // A run of digit names (一二〇, 二〇万) is also read digit by digit.
            if (ChineseNumbers.chineseOnlyPattern.a(run)) {
                char last = run.charAt(run.length() - 1);
                boolean scaled = last == '万' || last == '亿';
                String digits = ChineseNumbers.toDigits(scaled ? run.substring(0, run.length() - 1) : run);
                if (digits != null) {
                    plain.add(scaled ? digits + (last == '万' ? "0000" : "00000000") : digits);
                }
            }
        }
        m = ChineseNumbers.afternoonPattern.d.matcher(text);
        while (m.find()) {
            Long hour = ChineseNumbers.parseChineseNumber(m.group(1));
            if (hour != null && hour >= 1 && hour < 12) {
                plain.add(String.valueOf(hour + 12));
            }
        }
        m = ChineseNumbers.chineseMultiplierPattern.d.matcher(text);
        while (m.find()) {
            // 三四十: three or four tens; 五六百万: five or six hundred ten-thousands.
            long unit = ChineseNumbers.unitValue(m.group(3).charAt(0));
            String scale = m.group(4);
            if (scale != null && !scale.isEmpty()) {
                unit *= ChineseNumbers.unitValue(scale.charAt(0));
            }
            Integer first = ChineseNumbers.chineseDigitValue(m.group(1).charAt(0));
            Integer second = ChineseNumbers.chineseDigitValue(m.group(2).charAt(0));
            if (first != null && second != null) {
                plain.add(String.valueOf(first * unit));
                plain.add(String.valueOf(second * unit));
            }
        }
        m = ChineseNumbers.chineseFractionPattern.d.matcher(text);
        while (m.find()) {
            addValue(plain, m.group(1), null);
            addValue(plain, m.group(2), null);
        }
    }

    /** The value of a spoken whole part and, after 点, its digits, added when both read. */
    private static void addValue(LinkedHashSet<String> into, String whole, String fraction) {
        Long value = ChineseNumbers.parseChineseNumber(whole);
        if (value == null) {
            return;
        }
        if (fraction == null || fraction.isEmpty()) {
            into.add(String.valueOf(value));
            return;
        }
        String digits = ChineseNumbers.toDigits(fraction);
        if (digits != null) {
            into.add(ChineseNumbers.trimDecimalZeros(value + "." + digits));
        }
    }
}
