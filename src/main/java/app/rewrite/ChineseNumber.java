/*
 * Recognises Chinese ordinal list markers and turns the numerals they carry into integers.
 * ORDINAL_PATTERN captures one to three characters from a fixed class when a delimiter from
 * trailingDelimiters follows, and parseChineseNumber converts such a capture into a value.
 * isPrecededByIgnored lets callers accept a marker only at the start of the text or right after a
 * character in IGNORED_CHARS. All members are static.
 */
package app.rewrite;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ChineseNumber {
    /**
     * Group 1 holds the numeral text; the lookahead checks the delimiter without consuming it, so
     * the match ends just before the delimiter.
     */
    public static final L3.n_2 ORDINAL_PATTERN = new L3.n_2("\u7b2c([\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,3})(?=[\u3001.\uff0c,\u3002\uff1b;\uff1a:])");
    public static final L3.n_2 CONNECTOR_PATTERN = new L3.n_2("");
    public static final Set IGNORED_CHARS = p3.D_2.D0(new Character[]{});
    /** The delimiters that may follow a list marker, as ORDINAL_PATTERN's lookahead accepts them. */
    public static final Set trailingDelimiters = p3.D_2.D0(new Character[]{'\u3001', '.', '\uff0c', ',', '\u3002', '\uff1b', ';', '\uff1a', ':'});

    /**
     * Index 0 counts as preceded, so a marker opening the string always passes; otherwise only the
     * character at index - 1 is checked, so index must lie between 0 and s.length().
     */
    public static boolean isPrecededByIgnored(String s, int index) {
        boolean preceded = true;
        if (index != 0) {
            Character previous = s.charAt(index - 1);
            if (!IGNORED_CHARS.contains(previous)) {
                preceded = false;
            }
        }
        return preceded;
    }

    /**
     * Returns 10 for an empty string, a value from the digit lookup when the containsTen check
     * fails, and tens * 10 + ones when exactly one ten sign splits the text, so results stay
     * within 10..99 on that path; null means the text could not be read.
     */
    public static Integer parseChineseNumber(String value) {
        D3.l_2.f(value, "value");

        o3.i_2[] pairs = new o3.i_2[9];

        Character characterOne = '一';
        // tensDigit is both the value paired with the first character and the default tens digit,
        // so empty text before the ten sign counts as one ten.
        Integer tensDigit = 1;
        pairs[0] = new o3.i_2(characterOne, tensDigit);

        Character characterTwo = '二';
        Integer integerTwo = 2;
        o3.i_2 pairTwo = new o3.i_2(characterTwo, integerTwo);

        Character characterThree = '三';
        Integer integerThree = 3;
        o3.i_2 pairThree = new o3.i_2(characterThree, integerThree);

        Character characterFour = '四';
        Integer integerFour = 4;
        o3.i_2 pairFour = new o3.i_2(characterFour, integerFour);

        Character characterFive = '五';
        Integer integerFive = 5;
        o3.i_2 pairFive = new o3.i_2(characterFive, integerFive);

        Character characterSix = '六';
        Integer integerSix = 6;
        o3.i_2 pairSix = new o3.i_2(characterSix, integerSix);

        Character characterSeven = '七';
        Integer integerSeven = 7;
        o3.i_2 pairSeven = new o3.i_2(characterSeven, integerSeven);

        Character characterEight = '八';
        Integer integerEight = 8;
        o3.i_2 pairEight = new o3.i_2(characterEight, integerEight);

        Character characterNine = '九';
        Integer integerNine = 9;
        o3.i_2 pairNine = new o3.i_2(characterNine, integerNine);

        pairs[1] = pairTwo;
        pairs[2] = pairThree;
        pairs[3] = pairFour;
        pairs[4] = pairFive;
        pairs[5] = pairSix;
        pairs[6] = pairSeven;
        pairs[7] = pairEight;
        pairs[8] = pairNine;

        Map map = p3.B_2.Y(pairs);

        if (value.equals("")) {
            return 10;
        }

        boolean containsTen = L3.q_2.t0(value, '十');
        Integer result = null;

        if (!containsTen) {
            Character character = L3.q_2.a1(value);
            return character != null ? (Integer) map.get(character) : result;
        }

        int count = 0;
        for (int index = 0; index < value.length(); index++) {
            char c = value.charAt(index);
            if (c == '十') {
                count++;
            }
        }

        // Two or more ten signs are rejected with null rather than parsed.
        if (count != 1) {
            return null;
        }

        List parts = L3.q_2.c1(value, new char[]{});
        if (parts.size() != 2) {
            return null;
        }

        // A character missing from the lookup makes tensDigit null, and the final result null with
        // it.
        if (((CharSequence) parts.get(0)).length() != 0) {
            Character digit = L3.q_2.a1((CharSequence) parts.get(0));
            if (digit != null) {
                tensDigit = (Integer) map.get(digit);
            } else {
                tensDigit = null;
            }
        }

        Integer onesDigit;
        // Empty text after the ten sign counts as zero ones: parts "二" and "" give 2 * 10 + 0 =
        // 20, while "" and "三" give 1 * 10 + 3 = 13.
        if (((CharSequence) parts.get(1)).length() == 0) {
            onesDigit = 0;
        } else {
            Character digit = L3.q_2.a1((CharSequence) parts.get(1));
            if (digit != null) {
                onesDigit = (Integer) map.get(digit);
            } else {
                onesDigit = null;
            }
        }

        if (tensDigit != null && onesDigit != null) {
            int tens = tensDigit.intValue() * 10;
            result = onesDigit.intValue() + tens;
        }

        return result;
    }
}
