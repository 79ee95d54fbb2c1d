/*
 * Checks whether a rewritten speech transcript stays faithful to the recognized source text, and
 * returns a CheckResult that names the first failed check or the shared SUCCESS value. validate
 * drives everything. It runs digit preservation first. For normal clean rewrites it then checks
 * anchors, instruction targets and comparison markers. Next comes a script check chosen by the
 * rewrite kind's ordinal, then negation and body retention for normal clean rewrites, and last the
 * conservative-clean risk checks, stopping at the first failure. The numeral helpers turn Chinese
 * numerals into Arabic readings so that digits a rewrite introduces can be traced back to spoken
 * numbers. Every field is static and final, built once during class initialization and shared by
 * all calls.
 */
package app.rewrite;

import app.lexicon.staging.MatchRule;
import strings.StringUtils;
import util.Singletons;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import app.voiceinput.VoiceInputUtils;

/**
 * Declared abstract and holding only static members, so callers use its static methods directly
 * and never create an instance.
 */
public abstract class RewriteValidator {
    /**
     * validate collects group 1 of each match in the original source as an instruction target, but
     * keeps it only when its length is 1 to 12 characters.
     */
    public static final L3.n_2 INSTRUCTION_TARGET_REGEX = new L3.n_2("", 0);
    /**
     * normalizeTarget drops these characters, together with noise characters, after lowercasing,
     * before instruction targets are compared with the output.
     */
    public static final Set TARGET_IGNORED_CHARS = p3.D_2.D0(new Character[]{});
    /**
     * normalizeMarkers drops these characters, together with noise characters, before the
     * comparison-marker check.
     */
    public static final Set MARKER_IGNORED_CHARS = p3.D_2.D0(new Character[]{});
    /**
     * Searched in the normalized target during normal clean checks. The .{0,24} gaps let up to 24
     * characters stand between the two halves of a split phrase and still match.
     */
    public static final L3.n_2 COMPARISON_REGEX = new L3.n_2("\u4e0d\u5982|\u4e0d\u53ca|\u6bd4\u4e0d\u4e0a|\u4e0d\u6bd4.{0,24}\u597d|\u6ca1\u6709.{0,24}\u597d");
    /**
     * Inclusive bounds 19968 to 40959, that is U+4E00 to U+9FFF, the CJK Unified Ideographs block;
     * its d and e fields are read as the lower and upper bounds.
     */
    public static final I3.g_2 CJK_RANGE = new I3.g_2(19968, 40959, 1);
    /**
     * Membership decides whether a source counts as numeral-only in the kind-0 check and whether
     * convertedNumberRanges looks for converted numbers at all.
     */
    public static final Set CHINESE_DIGIT_CHARS = p3.D_2.D0(new Character[]{});
    public static final L3.n_2 COMMA_NUMBER_REGEX = new L3.n_2("");
    public static final L3.n_2 COMMA_DECIMAL_REGEX = new L3.n_2("");
    /**
     * trimmedCompact peels these characters off the end of a text before removing noise
     * characters.
     */
    public static final Set TRAILING_PUNCTUATION = p3.D_2.D0(new Character[]{});
    /**
     * The character class is exactly the 13 keys of DIGIT_VALUES plus the 4 keys of UNIT_VALUES,
     * so every run it matches can be looked up by numberReadings without an unknown character.
     */
    public static final L3.n_2 CHINESE_NUMBER_REGEX = new L3.n_2("[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+");
    /**
     * The year, month and day patterns each capture the numeral run in group 1, then allow
     * optional whitespace before a marker character. captureValues collects those groups, and
     * convertedNumberRanges uses whether each one matches to turn the target date patterns on.
     */
    public static final L3.n_2 CHINESE_YEAR_REGEX = new L3.n_2("([\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+)\\s*\u5e74");
    public static final L3.n_2 CHINESE_MONTH_REGEX = new L3.n_2("([\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+)\\s*\u6708");
    public static final L3.n_2 CHINESE_DAY_REGEX = new L3.n_2("([\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+)\\s*[\u65e5\u53f7]");
    /**
     * From here to SOURCE_MEASURE_REGEX, each SOURCE_ pattern is paired with a TARGET_ pattern in
     * convertedNumberRanges. A target pattern adds ranges only when its source partner matches
     * somewhere in the source.
     */
    public static final L3.n_2 SOURCE_NUMERAL_PHRASE_REGEX = new L3.n_2("");
    public static final L3.n_2 SOURCE_NUMERAL_TAIL_REGEX = new L3.n_2("");
    /**
     * A word boundary, an ASCII label, optional whitespace, then a numeral run. Build and dogfood
     * follow the same shape.
     */
    public static final L3.n_2 SOURCE_HTTP_REGEX = new L3.n_2("\\bHTTP\\s*[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+", 0);
    public static final L3.n_2 SOURCE_BUILD_REGEX = new L3.n_2("\\bbuild\\s*[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+", 0);
    public static final L3.n_2 SOURCE_DOGFOOD_REGEX = new L3.n_2("\\bdogfood\\s*[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+", 0);
    public static final L3.n_2 SOURCE_LABEL_PREFIX_REGEX = new L3.n_2("", 0);
    public static final L3.n_2 SOURCE_LABEL_SUFFIX_REGEX = new L3.n_2("", 0);
    public static final L3.n_2 SOURCE_PERCENT_REGEX = new L3.n_2("\u767e\u5206\u4e4b\\s*[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+");
    /**
     * A numeral run followed by one of the listed suffix words. The measure pattern below works
     * the same way with a longer list of suffixes.
     */
    public static final L3.n_2 SOURCE_MONEY_REGEX = new L3.n_2("[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+\\s*(?:\u5143|\u5757|\u6bdb|\u89d2|\u5206)");
    public static final L3.n_2 SOURCE_MEASURE_REGEX = new L3.n_2("[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u5e7a]+\\s*(?:\u4e2a|\u53f0|\u6761|\u4ef6|\u6b21|\u5929|\u5c0f\u65f6|\u5206\u949f|\u516c\u91cc|\u5343\u7c73|\u7c73)");
    public static final L3.n_2 TOKEN_PART_REGEX = new L3.n_2("", 0);
    public static final L3.n_2 META_PHRASE_REGEX = new L3.n_2("(\u4e2d\u6587\u6570\u5b57|\u8bc6\u522b\u95ee\u9898|\u8fd9\u4e2a\u8bcd|\u8fd9\u4e2a\u77ed\u8bed|\u9519\u8bc6\u522b|\u9519\u8bef|\u539f\u6587|\u539f\u8bdd|\u4e0d\u8981\u6539|\u4e0d\u7528\u6539|\u522b\u6539|\u4fdd\u6301\u4e2d\u6587|\u8d22\u52a1\u5927\u5199|\u4eba\u6c11\u5e01)", 0);
    public static final L3.n_2 SOURCE_TOKEN_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_YEAR_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_MONTH_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_FULL_DATE_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_MONTH_DAY_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_DAY_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_NUMERAL_PHRASE_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_NUMERAL_TAIL_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_HTTP_REGEX = new L3.n_2("", 0);
    public static final L3.n_2 TARGET_BUILD_REGEX = new L3.n_2("", 0);
    public static final L3.n_2 TARGET_DOGFOOD_REGEX = new L3.n_2("", 0);
    public static final L3.n_2 TARGET_LABEL_PREFIX_REGEX = new L3.n_2("", 0);
    public static final L3.n_2 TARGET_LABEL_SUFFIX_REGEX = new L3.n_2("", 0);
    public static final L3.n_2 TARGET_PERCENT_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_MONEY_REGEX = new L3.n_2("");
    public static final L3.n_2 TARGET_MEASURE_REGEX = new L3.n_2("");
    /**
     * Concatenates TOKEN_PART_REGEX twice inside a non-capturing group, so it depends on that
     * field being initialized first. Static fields initialize in textual order, so moving this
     * declaration above TOKEN_PART_REGEX would embed the text null.
     */
    public static final L3.n_2 TARGET_TOKEN_REGEX = new L3.n_2("(?:" + RewriteValidator.TOKEN_PART_REGEX
            + ""
            + RewriteValidator.TOKEN_PART_REGEX + ")", 0);
    /**
     * digitsJustified applies this to each converted range that does not look like a token, to
     * pull out the digit runs that must match spoken values.
     */
    public static final L3.n_2 DIGIT_RUN_REGEX = new L3.n_2("");
    public static final Set SEPARATOR_CHARS = p3.D_2.D0(new Character[]{});
    /**
     * Declared as Object and assigned in the static block; every reader casts it to Map before
     * calling get with a char.
     */
    public static final Object DIGIT_VALUES;
    public static final Object UNIT_VALUES;
    /**
     * Assigned from UNIT_VALUES.keySet(), so it always holds the same four unit characters as the
     * map.
     */
    public static final Set UNIT_CHARS;
    /**
     * Inclusive ASCII letter bounds, 65..90 and 97..122; validate counts a character as an ASCII
     * letter when it falls inside either range.
     */
    public static final I3.g_2 UPPERCASE_RANGE;
    public static final I3.g_2 LOWERCASE_RANGE;
    public static final L3.n_2 NUMBER_WITH_UNIT_REGEX;
    public static final L3.n_2 DIGIT_TOKEN_REGEX;
    public static final L3.n_2 ASCII_WORD_REGEX;
    public static final L3.n_2 TECH_TOKEN_REGEX;
    public static final L3.n_2 EXTRA_TECH_TOKEN_REGEX;
    public static final L3.n_2 RESERVED_REGEX;
    public static final Set SEMANTIC_IGNORED_CHARS;

    static {
        // Values of single Chinese numerals, including the spoken forms for zero, two and one.
        o3.i_2[] digitPairs = new o3.i_2[13];
        digitPairs[0] = new o3.i_2('\u96f6', 0);
        digitPairs[1] = new o3.i_2('\u3007', 0);
        digitPairs[2] = new o3.i_2('\u4e00', 1);
        digitPairs[3] = new o3.i_2('\u4e8c', 2);
        digitPairs[4] = new o3.i_2('\u4e24', 2);
        digitPairs[5] = new o3.i_2('\u4e09', 3);
        digitPairs[6] = new o3.i_2('\u56db', 4);
        digitPairs[7] = new o3.i_2('\u4e94', 5);
        digitPairs[8] = new o3.i_2('\u516d', 6);
        digitPairs[9] = new o3.i_2('\u4e03', 7);
        digitPairs[10] = new o3.i_2('\u516b', 8);
        digitPairs[11] = new o3.i_2('\u4e5d', 9);
        digitPairs[12] = new o3.i_2('\u5e7a', 1);
        // Lookups pass a char, which boxes to Character, so a numeral is found only when the map
        // is keyed by Character values.
        DIGIT_VALUES = p3.B_2.Y(digitPairs);
        // Positional multipliers: ten, hundred, thousand, ten thousand.
        o3.i_2[] unitPairs = new o3.i_2[4];
        unitPairs[0] = new o3.i_2('\u5341', 10);
        unitPairs[1] = new o3.i_2('\u767e', 100);
        unitPairs[2] = new o3.i_2('\u5343', 1000);
        unitPairs[3] = new o3.i_2('\u4e07', 10000);
        UNIT_VALUES = p3.B_2.Y(unitPairs);
        // A view of the unit map's keys, used by readDigitByDigit and numberReadings to detect
        // positional numerals quickly.
        UNIT_CHARS = ((Map) UNIT_VALUES).keySet();
        UPPERCASE_RANGE = new I3.g_2(65, 90, 1);
        LOWERCASE_RANGE = new I3.g_2(97, 122, 1);
        // An ASCII digit run, optional further runs joined by '.', ':' or the full-width colon
        // U+FF1A, and at most one suffix character. The suffix list equals the string tested in
        // distinctNumberDigitCount, so the two must change together.
        NUMBER_WITH_UNIT_REGEX = new L3.n_2("[0-9]+(?:[.:\uff1a][0-9]+)*[\u4e2a\u65a4\u5757\u5143\u70b9\u53f7\u6708\u65e5\u5e74\u697c\u5c42\u4ef6\u5f20\u6b21\u4eba\u4e07\u4ebf%]?");
        DIGIT_TOKEN_REGEX = new L3.n_2("");
        ASCII_WORD_REGEX = new L3.n_2("");
        TECH_TOKEN_REGEX = new L3.n_2("");
        EXTRA_TECH_TOKEN_REGEX = new L3.n_2("");
        RESERVED_REGEX = new L3.n_2("", 0);
        SEMANTIC_IGNORED_CHARS = p3.D_2.D0(new Character[]{});
    }

    /**
     * Checks a rewritten transcript against the recognized text and returns the first failed check,
     * or the passing result.
     */
    public static CheckResult validate(String asrText, String rewritten, OutputMode mode, RewriteMode kind, Set acronymCanonicals, CleanMode rewriteRiskProfile) {
        // Verbatim output is never checked: SUCCESS comes back before either text is examined.
        OutputMode verbatim = OutputMode.Verbatim;
        CheckResult passed = CheckResult.SUCCESS;
        if (mode == verbatim) {
            return passed;
        }
        // If either text is empty after L3.q_2.s1, the rewrite passes without any further check.
        String source = L3.q_2.s1(asrText).toString();
        String target = L3.q_2.s1(rewritten).toString();
        if (source.length() == 0 || target.length() == 0) {
            return passed;
        }
        RewriteMode normal = RewriteMode.Normal;
        OutputMode clean = OutputMode.Clean;
        String cleanedSource;
        // Only a normal-kind rewrite in clean mode is compared against SpokenTextCleaner's output.
        // Every other combination uses the source as it is, so the digit checks measure against
        // what the rewrite was expected to keep.
        if (kind == normal && mode == clean) {
            cleanedSource = SpokenTextCleaner.clean(source);
        } else {
            cleanedSource = source;
        }
        if (kind == normal && mode == clean) {
            // Normal clean compares digits of distinct numbers and ignores bare numbers that
            // repeat a number carrying a unit. The gate, though, counts every ASCII digit in the
            // cleaned source.
            int sourceDigits = distinctNumberDigitCount(cleanedSource);
            int targetDigits = distinctNumberDigitCount(target);
            int asciiDigits = 0;
            for (int index = 0; index < cleanedSource.length(); index++) {
                char ch = cleanedSource.charAt(index);
                if ('0' <= ch && ch <= '9') {
                    asciiDigits++;
                }
            }
            // Multiplying by 10 and 7 as longs keeps the 70% test in integer arithmetic without
            // overflow. With 10 source digits the target needs 7, because 70 < 70 is false, while
            // 6 fails because 60 < 70. A source with fewer than two ASCII digits skips the test
            // entirely.
            if (asciiDigits >= 2 && targetDigits * 10L < sourceDigits * 7L) {
                String reason = "digit count dropped from " + sourceDigits + "" + targetDigits;
                return new CheckResult(reason, false);
            }
        } else {
            // Other kinds and modes use digitCount. The gate counts any Character.isDigit digit,
            // not only ASCII ones as in the branch above.
            int sourceDigits = digitCount(cleanedSource);
            int targetDigits = digitCount(target);
            int digits = 0;
            for (int index = 0; index < cleanedSource.length(); index++) {
                if (Character.isDigit(cleanedSource.charAt(index))) {
                    digits++;
                }
            }
            // The same 70% threshold in floating point: 10 source digits need at least 7 target
            // digits, and 6 fails because 6 < 7.0.
            if (digits >= 2 && targetDigits < sourceDigits * 0.7) {
                String reason = "digit count dropped from " + sourceDigits + "" + targetDigits + " (< "
                        + String.format("", 70.0)
                        + "% preserved)";
                return new CheckResult(reason, false);
            }
        }
        if (kind == normal && mode == clean) {
            // Every term TermExtractor finds in the cleaned source must appear as a token in the
            // target. All missing terms are gathered first and reported in one comma-joined
            // reason.
            Iterable anchors = TermExtractor.extractTerms(cleanedSource, acronymCanonicals);
            ArrayList missingAnchors = new ArrayList<>();
            for (Object anchor : anchors) {
                if (!TermExtractor.containsToken(target, (String) anchor)) {
                    missingAnchors.add(anchor);
                }
            }
            if (!missingAnchors.isEmpty()) {
                String reason = "technical anchors missing: ".concat(p3.n_2.P0(missingAnchors, ", ", null, null, null, 62));
                return new CheckResult(reason, false);
            }
            // Instruction targets come from the original source rather than the cleaned one. The
            // LinkedHashSet drops duplicates and keeps first-seen order for the failure message.
            Collection instructionTargets = new LinkedHashSet<>();
            K3.l_2 targetMatches = INSTRUCTION_TARGET_REGEX.d(0, source);
            K3.k_2 matchIterator = new K3.k_2(targetMatches);
            while (matchIterator.hasNext()) {
                String value = L3.q_2.s1((String) ((L3.i_2) ((L3.k_2) matchIterator.next()).a()).get(1)).toString();
                int length = value.length();
                if (1 <= length && length < 13) {
                    instructionTargets.add(value);
                }
            }
            Iterable targetList = p3.n_2.i1(instructionTargets);
            ArrayList missingTargets = new ArrayList<>();
            for (Object item : targetList) {
                // The normalized output is recomputed on every iteration. Its value does not
                // change, so hoisting it out of the loop would not change the result.
                String normalizedOutput = normalizeTarget(target);
                String normalizedItem = normalizeTarget((String) item);
                // An item that normalizes to an empty string can never pass this test and is
                // always reported as missing.
                if (normalizedItem.length() > 0 && L3.q_2.s0(normalizedOutput, normalizedItem, false)) {
                    continue;
                }
                missingTargets.add(item);
            }
            if (!missingTargets.isEmpty()) {
                String reason = "instruction targets missing: ".concat(p3.n_2.P0(missingTargets, ", ", null, null, null, 62));
                return new CheckResult(reason, false);
            }
            // Markers are normalized from the original source. When the source markers pass the s0
            // test and COMPARISON_REGEX finds nothing in the target markers, one entry is recorded
            // and the check fails.
            String sourceMarkers = normalizeMarkers(source);
            String targetMarkers = normalizeMarkers(target);
            ArrayList missingMarkers = new ArrayList<>();
            if (L3.q_2.s0(sourceMarkers, "", false) && !COMPARISON_REGEX.a(targetMarkers)) {
                missingMarkers.add("");
            }
            if (!missingMarkers.isEmpty()) {
                String reason = "semantic boundary markers missing: "
                        .concat(p3.n_2.P0(missingMarkers, ", ", null, null, null, 62));
                return new CheckResult(reason, false);
            }
        }
        // The script checks count characters in the original source, not cleanedSource, and
        // consider only CJK_RANGE characters and ASCII letters.
        I3.e_2 cjkRange = CJK_RANGE;
        int cjkCount = 0;
        for (int index = 0; index < source.length(); index++) {
            char ch = source.charAt(index);
            if (cjkRange.d <= ch && ch <= cjkRange.e) {
                cjkCount++;
            }
        }
        I3.e_2 upperRange = UPPERCASE_RANGE;
        I3.e_2 lowerRange = LOWERCASE_RANGE;
        int asciiLetters = 0;
        for (int index = 0; index < source.length(); index++) {
            char ch = source.charAt(index);
            if (upperRange.d <= ch && ch <= upperRange.e || lowerRange.d <= ch && ch <= lowerRange.e) {
                asciiLetters++;
            }
        }
        // CJK dominance needs at least 2 CJK characters and more than half the source length.
        // ASCII dominance needs at least 10 letters and more than half. Example: a 12-character
        // source with 7 CJK characters is CJK-dominant because 7 > 6.0, while one with 6 is not.
        boolean cjkDominant = cjkCount >= 2 && cjkCount > source.length() * 0.5;
        boolean asciiDominant = asciiLetters >= 10 && asciiLetters > source.length() * 0.5;
        int targetCjk = 0;
        for (int index = 0; index < target.length(); index++) {
            char ch = target.charAt(index);
            if (cjkRange.d <= ch && ch <= cjkRange.e) {
                targetCjk++;
            }
        }
        // target is non-empty at this point because of the early return, so the division is always
        // defined.
        double cjkRatio = (double) targetCjk / target.length();
        // Dispatches on the rewrite kind's ordinal. Ordinal 0 guards against unwanted translation
        // and localized English, 1 checks that a translation changed script, 2 always passes, and
        // any other value throws F1.v_2.
        int ordinal = kind.ordinal();
        CheckResult kindResult;
        // The labeled block lets a failing path break out with kindResult already set, so every
        // path assigns kindResult before the test after the block.
        kindCheck: {
            if (ordinal == 0) {
                double half = cjkCount * 0.5;
                // Up to 3 CJK characters, half is rounded up; above that, the int cast truncates.
                // Example: 3 gives ceil(1.5) = 2, and 7 gives (int) 3.5 = 3.
                int requiredCjk = (int) (cjkCount <= 3 ? Math.ceil(half) : half);
                // All three conditions must hold to suspect translation: a CJK-dominant source,
                // under 40% CJK in the target, and fewer target CJK characters than requiredCjk.
                if (cjkDominant && cjkRatio < 0.4 && targetCjk < requiredCjk) {
                    // A source that is only a spoken number may legitimately become Arabic digits.
                    String sourceNumber = trimmedCompact(source);
                    boolean numeralOnly = sourceNumber.length() > 0;
                    for (int index = 0; numeralOnly && index < sourceNumber.length(); index++) {
                        char ch = sourceNumber.charAt(index);
                        if (!CHINESE_DIGIT_CHARS.contains(ch) && ch != '\u70b9') {
                            numeralOnly = false;
                        }
                    }
                    if (numeralOnly) {
                        int points = 0;
                        for (int index = 0; index < sourceNumber.length(); index++) {
                            if (sourceNumber.charAt(index) == '\u70b9') {
                                points++;
                            }
                        }
                        if (points > 1) {
                            numeralOnly = false;
                        }
                    }
                    if (!numeralOnly) {
                        sourceNumber = null;
                    }
                    boolean numberMatches = false;
                    // A one-character numeral source is not compared, so that case relies only on
                    // the range-based fallback below.
                    if (sourceNumber != null && sourceNumber.length() >= 2) {
                        String targetNumber = trimmedCompact(target);
                        // The compacted target must be all Character.isDigit digits or match one
                        // of the two comma patterns. Anything else sets targetNumber to null,
                        // which skips the comparison.
                        boolean allDigits = true;
                        for (int index = 0; index < targetNumber.length(); index++) {
                            if (!Character.isDigit(targetNumber.charAt(index))) {
                                allDigits = false;
                                break;
                            }
                        }
                        if (!allDigits) {
                            if (COMMA_NUMBER_REGEX.h(targetNumber)) {
                                targetNumber = L3.x_2.k0(targetNumber, ",", "", false);
                            } else if (COMMA_DECIMAL_REGEX.h(targetNumber)) {
                                targetNumber = L3.x_2.k0(targetNumber, ",", "", false);
                            } else {
                                targetNumber = null;
                            }
                        }
                        // An empty compacted target counts as no number: it passes the all-digits
                        // loop vacuously, so it is discarded here.
                        if (targetNumber != null && targetNumber.length() <= 0) {
                            targetNumber = null;
                        }
                        if (targetNumber != null && targetNumber.length() >= 1) {
                            List parts = L3.q_2.c1(sourceNumber, new char[]{});
                            Set candidates;
                            // A single part is read with chineseNumberValues. Two non-empty parts
                            // become whole.fraction, with the fraction read digit by digit.
                            // Example: whole part zero-three has readings "03" and "3", both
                            // stripped to "3", and fraction five gives {"3.5"}. Any other split
                            // leaves p3.x_2.d.
                            if (parts.size() == 1) {
                                candidates = chineseNumberValues(sourceNumber);
                            } else {
                                int size = parts.size();
                                candidates = p3.x_2.d;
                                if (size == 2) {
                                    boolean hasEmptyPart = false;
                                    for (Object part : parts) {
                                        if (((String) part).length() == 0) {
                                            hasEmptyPart = true;
                                            break;
                                        }
                                    }
                                    if (!hasEmptyPart) {
                                        String fraction = readDigitByDigit((String) parts.get(1));
                                        if (fraction != null) {
                                            Iterable wholeReadings = numberReadings((String) parts.get(0));
                                            candidates = new LinkedHashSet<>();
                                            for (Object whole : wholeReadings) {
                                                candidates.add(stripLeadingZeros((String) whole) + "." + fraction);
                                            }
                                        }
                                    }
                                }
                            }
                            // Only the whole part loses leading zeros; the fraction, dot included,
                            // is kept exactly. So "003.5" becomes "3.5" and matches, while "3.50"
                            // does not equal "3.5".
                            int dot = L3.q_2.F0(targetNumber, '.', 0, false, 6);
                            String normalizedNumber;
                            if (dot < 0) {
                                normalizedNumber = stripLeadingZeros(targetNumber);
                            } else {
                                String wholePart = targetNumber.substring(0, dot);
                                String fractionPart = targetNumber.substring(dot);
                                normalizedNumber = stripLeadingZeros(wholePart).concat(fractionPart);
                            }
                            numberMatches = candidates.contains(normalizedNumber);
                        }
                    }
                    if (!numberMatches) {
                        // Fallback: the target may still pass if every digit it introduces lies in
                        // a converted-number range and digitsJustified accepts those ranges.
                        List ranges = convertedNumberRanges(source, target);
                        boolean justified = false;
                        if (!ranges.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            for (int index = 0; index < source.length(); index++) {
                                char ch = source.charAt(index);
                                if (Character.isDigit(ch)) {
                                    builder.append(ch);
                                }
                            }
                            // introduced holds the target positions of digits whose character
                            // never occurs among the source's digits.
                            Set sourceDigits = L3.q_2.r1(builder.toString());
                            ArrayList introduced = new ArrayList<>();
                            for (int index = 0; index < target.length(); index++) {
                                char ch = target.charAt(index);
                                if (Character.isDigit(ch) && !sourceDigits.contains(ch)) {
                                    introduced.add(index);
                                }
                            }
                            // If the target introduces no new digit, justified stays false and the
                            // translation failure is reported, unlike digitsJustified, which
                            // returns true in that case.
                            if (!introduced.isEmpty()) {
                                boolean allCovered = true;
                                for (Object item : introduced) {
                                    int position = ((Number) item).intValue();
                                    boolean covered = false;
                                    for (Object rangeItem : ranges) {
                                        I3.e_2 range = (I3.g_2) rangeItem;
                                        if (position <= range.e && range.d <= position) {
                                            covered = true;
                                            break;
                                        }
                                    }
                                    if (!covered) {
                                        allCovered = false;
                                        break;
                                    }
                                }
                                if (allCovered) {
                                    justified = digitsJustified(source, target, ranges);
                                }
                            }
                        }
                        if (!justified) {
                            String reason = "output CJK ratio "
                                    + String.format("", cjkRatio * 100)
                                    + "" + targetCjk + " < " + requiredCjk
                                    + " but input was CJK-dominant (likely translated)";
                            kindResult = new CheckResult(reason, false);
                            break kindCheck;
                        }
                    }
                }
                // The mixed-language check runs for ordinal 0 whenever the CJK check did not fail,
                // including sources that are not CJK-dominant.
                double asciiRatio = (double) asciiLetters / source.length();
                if (asciiLetters >= 3 && asciiRatio >= 0.1) {
                    int targetAscii = 0;
                    for (int index = 0; index < target.length(); index++) {
                        char ch = target.charAt(index);
                        if (upperRange.d <= ch && ch <= upperRange.e || lowerRange.d <= ch && ch <= lowerRange.e) {
                            targetAscii++;
                        }
                    }
                    double targetAsciiRatio;
                    if (target.length() > 0) {
                        targetAsciiRatio = (double) targetAscii / target.length();
                    } else {
                        targetAsciiRatio = 0.0;
                    }
                    // Fails only when both measures drop: the target's distinct ASCII word letters
                    // fall below 80% of the source's, and its letter density falls below 80% of
                    // the source density. Example: for a source with 20 word letters at ratio 0.5,
                    // the target passes with at least 16 word letters or a ratio of at least 0.4.
                    if (asciiWordLength(target) < (int) (asciiWordLength(source) * 0.8) && targetAsciiRatio < 0.8 * asciiRatio) {
                        double percent = 100;
                        String sourcePercent = String.format("", asciiRatio * percent);
                        String targetPercent = String.format("", targetAsciiRatio * percent);
                        String threshold = String.format("", 80.0);
                        StringBuilder builder = new StringBuilder("mixed-language: input had ");
                        builder.append(asciiLetters);
                        builder.append(" ASCII letters (");
                        builder.append(sourcePercent);
                        builder.append("%) but output only ");
                        builder.append(targetAscii);
                        builder.append(" (");
                        builder.append(targetPercent);
                        builder.append("%) (both count and density below ");
                        String reason = builder.append(threshold).append("%; English words likely localized to Chinese)")
                                .toString();
                        kindResult = new CheckResult(reason, false);
                    } else {
                        kindResult = passed;
                    }
                } else {
                    kindResult = passed;
                }
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new F1.v_2(0);
                }
                kindResult = passed;
            } else if (cjkDominant && cjkRatio > 0.35) {
                String reason = "translation expected English output but got "
                        + String.format("", cjkRatio * 100)
                        + "% CJK (likely did not translate)";
                kindResult = new CheckResult(reason, false);
            } else if (!asciiDominant || !(cjkRatio < 0.3)) {
                kindResult = passed;
            } else {
                String reason = "translation expected Chinese output but got "
                        + String.format("", cjkRatio * 100)
                        + "% CJK (likely did not translate)";
                kindResult = new CheckResult(reason, false);
            }
        }
        if (!kindResult.ok) {
            return kindResult;
        }
        // Source negation spans come from negationWords, while target protection spans come from
        // prohibitionWords, so the two texts are scanned with different word lists.
        if (kind == normal && mode == clean) {
            // Objects of negative instructions in the source must stay protected in the output.
            NegationScan sourceScan = NegationScanner.findSpans(source, NegationScanner.negationWords);
            String cleaned = SpokenTextCleaner.clean(source);
            LinkedHashSet negatedObjects = new LinkedHashSet<>();
            Iterator rangeIterator = ((ArrayList) sourceScan.ranges).iterator();
            while (rangeIterator.hasNext()) {
                I3.e_2 range = (I3.g_2) rangeIterator.next();
                // Spans whose start character in the cleaned source is a space are skipped; only
                // the rest yield a negated object.
                if (cleaned.charAt(range.d) != ' ') {
                    int position = range.e + 1;
                    // Skips at most three degree words in a row after the negation, taking the
                    // first matching prefix each time, so the object is read past phrases that
                    // intensify the negation.
                    for (int step = 0; step < 3; step++) {
                        Iterator prefixIterator = NegationScanner.degreeWords.iterator();
                        String filler = null;
                        while (prefixIterator.hasNext()) {
                            String prefix = (String) prefixIterator.next();
                            if (L3.x_2.n0(position, source, prefix, false)) {
                                filler = prefix;
                                break;
                            }
                        }
                        if (filler == null) {
                            break;
                        }
                        position += filler.length();
                    }
                    // The object is the next two characters, clipped to the source end. It is kept
                    // only when exactly two characters remain and both lie in U+4E00..U+9FFF, the
                    // same block as CJK_RANGE.
                    int end = position + 2;
                    int length = source.length();
                    if (end > length) {
                        end = length;
                    }
                    String following = source.substring(position, end);
                    if (following.length() == 2) {
                        boolean allCjk = true;
                        for (int index = 0; index < following.length(); index++) {
                            char ch = following.charAt(index);
                            if (!('\u4e00' <= ch && ch < '\ua000')) {
                                allCjk = false;
                                break;
                            }
                        }
                        if (allCjk) {
                            negatedObjects.add(following);
                        }
                    }
                }
            }
            int missingCount;
            if (negatedObjects.isEmpty()) {
                missingCount = 0;
            } else {
                NegationScan targetScan = NegationScanner.findSpans(target, NegationScanner.prohibitionWords);
                Iterator objectIterator = negatedObjects.iterator();
                int unprotected = 0;
                int dropped = 0;
                while (objectIterator.hasNext()) {
                    String negatedObject = (String) objectIterator.next();
                    ArrayList targetHits = NegationScanner.indexesOf(target, negatedObject);
                    // An object that does not appear in the target at all is counted as dropped,
                    // not as unprotected.
                    if (targetHits.isEmpty()) {
                        dropped++;
                        continue;
                    }
                    boolean covered = false;
                    for (Object hit : targetHits) {
                        if (NegationScanner.isNegatedNearby(target, ((Number) hit).intValue(), negatedObject.length(), (boolean[]) targetScan.mask)) {
                            covered = true;
                            break;
                        }
                    }
                    if (covered) {
                        continue;
                    }
                    // An unprotected target occurrence is forgiven as dropped when the source also
                    // had free occurrences and the target has no more hits than that. Example: 2
                    // free source hits and 1 target hit count as dropped; 0 free source hits count
                    // as unprotected.
                    ArrayList sourceHits = NegationScanner.indexesOf(source, negatedObject);
                    int freeInSource = 0;
                    for (Object hit : sourceHits) {
                        if (!NegationScanner.isNegatedNearby(source, ((Number) hit).intValue(), negatedObject.length(), (boolean[]) sourceScan.mask)) {
                            freeInSource++;
                        }
                    }
                    if (freeInSource >= 1 && targetHits.size() <= freeInSource) {
                        dropped++;
                    } else {
                        unprotected++;
                    }
                }
                // Dropped objects count only when the target has fewer prohibition spans than
                // negated objects. Example: with 2 objects, 2 target spans and 1 dropped,
                // missingCount is just the unprotected count.
                missingCount = unprotected + (((ArrayList) targetScan.ranges).size() >= negatedObjects.size() ? 0 : dropped);
            }
            if (missingCount > 0) {
                String reason = "negative instruction missing: " + missingCount;
                return new CheckResult(reason, false);
            }
            // Body retention compares the sets of distinct characters and applies only when the
            // source has at least 20 of them.
            Set sourceChars = StringUtils.toCharSet(source);
            Number retainedPercent;
            if (sourceChars.size() < 20) {
                retainedPercent = null;
            } else {
                Set targetChars = StringUtils.toCharSet(target);
                int retained = 0;
                for (Object ch : sourceChars) {
                    if (targetChars.contains(ch)) {
                        retained++;
                    }
                }
                retainedPercent = null;
                // Fails when fewer than a quarter of the distinct source characters survive, and
                // reports the truncated percentage. Example: 40 distinct and 9 retained fails
                // because 36 < 40, giving 22%; 10 retained passes.
                if (retained * 4 < sourceChars.size()) {
                    retainedPercent = retained * 100 / sourceChars.size();
                }
            }
            if (retainedPercent != null) {
                String reason = "source body replaced: " + retainedPercent.intValue() + "% retained";
                return new CheckResult(reason, false);
            }
        }
        CheckResult riskResult;
        riskCheck: {
            // The risk checks apply only to the ConservativeClean profile with a normal-kind clean
            // rewrite; every other combination passes here.
            if (rewriteRiskProfile == CleanMode.ConservativeClean && kind == normal && mode == clean) {
                int sourceLength = semanticLength(source);
                int targetLength = semanticLength(target);
                // Only sources with 1 to 12 semantic characters get the length checks. Up to 3
                // characters, the semantic keys must match exactly after lowercasing and dropping
                // ignored characters.
                if (1 <= sourceLength && sourceLength < 13) {
                    if (sourceLength <= 3 && !semanticKey(source).equals(semanticKey(target))) {
                        riskResult = new CheckResult("conservative clean changed ultra-short semantic content", false);
                        break riskCheck;
                    }
                    // The allowed growth is the larger of +6 characters and 1.8 times. Example: a
                    // source of 10 allows max(16, 18) = 18, so 19 fails; a source of 4 allows
                    // max(10, 7) = 10.
                    if (targetLength > Math.max(sourceLength + 6, (int) (sourceLength * 1.8))) {
                        String reason = "conservative clean expanded short input from " + sourceLength + "" + targetLength + " chars";
                        riskResult = new CheckResult(reason, false);
                        break riskCheck;
                    }
                }
                List ranges = convertedNumberRanges(source, target);
                StringBuilder targetBuilder = new StringBuilder();
                for (int index = 0; index < target.length(); index++) {
                    char ch = target.charAt(index);
                    if (Character.isDigit(ch)) {
                        targetBuilder.append(ch);
                    }
                }
                Set targetDigits = L3.q_2.r1(targetBuilder.toString());
                StringBuilder sourceBuilder = new StringBuilder();
                for (int index = 0; index < source.length(); index++) {
                    char ch = source.charAt(index);
                    if (Character.isDigit(ch)) {
                        sourceBuilder.append(ch);
                    }
                }
                Set newDigits = p3.D_2.z0(targetDigits, (Iterable) L3.q_2.r1(sourceBuilder.toString()));
                // Digits that appear only in the target fail the check unless digitsJustified
                // accepts the converted ranges, which it never does when the ranges list is empty.
                if (!newDigits.isEmpty() && !digitsJustified(source, target, ranges)) {
                    String reason = "conservative clean introduced digits: "
                            .concat(p3.n_2.P0((Iterable) newDigits, "", null, null, null, 62));
                    riskResult = new CheckResult(reason, false);
                } else {
                    // New technical tokens are excused when TECH_TOKEN_REGEX also finds them
                    // inside a converted-number range of the target. Any others are reported
                    // together.
                    Set newTokens = p3.D_2.z0(techTokens(target), techTokens(source));
                    ArrayList rangeTokens = new ArrayList<>();
                    Iterator rangeIterator = ranges.iterator();
                    while (rangeIterator.hasNext()) {
                        String span = L3.q_2.g1((I3.g_2) rangeIterator.next(), target);
                        K3.y_2 mapped = K3.o_2.h0(TECH_TOKEN_REGEX.d(0, span), new RuleMapper(14));
                        Iterator matchIterator = mapped.a.iterator();
                        while (matchIterator.hasNext()) {
                            rangeTokens.add(mapped.b.l(matchIterator.next()));
                        }
                    }
                    Set unexplainedTokens = p3.D_2.z0(newTokens, (Iterable) p3.n_2.n1(rangeTokens));
                    if (!unexplainedTokens.isEmpty()) {
                        String reason = "conservative clean introduced technical tokens: "
                                .concat(p3.n_2.P0((Iterable) unexplainedTokens, ", ", null, null, null, 62));
                        riskResult = new CheckResult(reason, false);
                    } else {
                        riskResult = passed;
                    }
                }
            } else {
                riskResult = passed;
            }
        }
        if (!riskResult.ok) {
            return riskResult;
        }
        return passed;
    }

    /** Reads Chinese numerals digit by digit; null when the text holds unit characters or other characters. */
    public static String readDigitByDigit(String text) {
        // Any unit character rules out a digit-by-digit reading, so a positional numeral returns
        // null here and is read only positionally by numberReadings.
        for (int index = 0; index < text.length(); index++) {
            if (UNIT_CHARS.contains(text.charAt(index))) {
                return null;
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < text.length(); index++) {
            Integer digit = (Integer) ((Map) DIGIT_VALUES).get(text.charAt(index));
            if (digit == null) {
                return null;
            }
            builder.append(digit.intValue());
        }
        String digits = builder.toString();
        // Empty input builds an empty string and returns null. Every character must be a key of
        // DIGIT_VALUES, so an unknown character also gives null.
        return digits.length() > 0 ? digits : null;
    }

    /** All plausible Arabic readings of a Chinese numeral: digit by digit and positional. */
    public static LinkedHashSet numberReadings(String text) {
        // Readings are ordered: the digit-by-digit form first, then the positional value. The set
        // collapses them when they are equal.
        LinkedHashSet readings = new LinkedHashSet<>();
        String digitByDigit = readDigitByDigit(text);
        if (digitByDigit != null) {
            readings.add(digitByDigit);
        }
        Number value = null;
        if (text.length() != 0) {
            boolean hasUnit = false;
            for (int index = 0; index < text.length(); index++) {
                if (UNIT_CHARS.contains(text.charAt(index))) {
                    hasUnit = true;
                    break;
                }
            }
            // Without units, the positional value is just the last character's digit. Example:
            // one-two gives digit-by-digit "12" and positional value 2, so both readings are kept.
            if (!hasUnit) {
                Character last = L3.q_2.a1(text);
                if (last != null) {
                    value = (Integer) ((Map) DIGIT_VALUES).get(last);
                }
            } else {
                // Positional parse: digit holds the pending digit, section the value below ten
                // thousand, and total the ten-thousand groups. Example: three, ten, five gives
                // section 30 after the ten, then digit 5, so the value is 0 + 30 + 5 = 35.
                int total = 0;
                int section = 0;
                int digit = 0;
                boolean parsed = true;
                boolean readAny = false;
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    Integer digitValue = (Integer) ((Map) DIGIT_VALUES).get(ch);
                    if (digitValue != null) {
                        digit = digitValue;
                    } else {
                        Integer unitValue = (Integer) ((Map) UNIT_VALUES).get(ch);
                        if (unitValue == null) {
                            parsed = false;
                            break;
                        }
                        int unit = unitValue;
                        // The ten-thousand unit multiplies the section plus the pending digit,
                        // with a minimum of 1. Example: three, ten-thousand, five adds 30000 to
                        // total and ends at 30005.
                        if (unit == 10000) {
                            int sectionValue = section + digit;
                            if (sectionValue < 1) {
                                sectionValue = 1;
                            }
                            total += sectionValue * unit;
                            section = 0;
                        } else {
                            // A unit with no pending digit, or with a pending zero, counts as one
                            // of that unit. A leading ten alone gives 10, and ten followed by two
                            // gives 12.
                            if (digit < 1) {
                                digit = 1;
                            }
                            section = digit * unit + section;
                        }
                        digit = 0;
                    }
                    readAny = true;
                }
                // A character that is neither a digit nor a unit stops the parse, so no positional
                // reading is added and only the digit-by-digit reading, if any, remains.
                if (parsed && readAny) {
                    value = total + section + digit;
                }
            }
        }
        if (value != null) {
            readings.add(String.valueOf(value.intValue()));
        }
        return readings;
    }

    /**
     * Lowercases and drops noise and SEMANTIC_IGNORED_CHARS. validate uses the result to demand
     * identical content from ultra-short conservative rewrites.
     */
    public static String semanticKey(String text) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (!VoiceInputUtils.isNoiseChar(ch)) {
                if (!SEMANTIC_IGNORED_CHARS.contains(ch)) {
                    builder.append(Character.toLowerCase(ch));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Counts exactly the characters semanticKey keeps, one per character, so the result always
     * equals semanticKey(text).length().
     */
    public static int semanticLength(String text) {
        int count = 0;
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (!VoiceInputUtils.isNoiseChar(ch)) {
                if (!SEMANTIC_IGNORED_CHARS.contains(ch)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Each numeral run found by CHINESE_NUMBER_REGEX is parsed on its own, and all readings are
     * stripped of leading zeros and merged in match order. Text without runs yields an empty set.
     */
    public static LinkedHashSet chineseNumberValues(String text) {
        LinkedHashSet values = new LinkedHashSet<>();
        K3.l_2 matches = CHINESE_NUMBER_REGEX.d(0, text);
        K3.k_2 matchIterator = new K3.k_2(matches);
        while (matchIterator.hasNext()) {
            Iterator readingIterator = numberReadings(((L3.k_2) matchIterator.next()).c()).iterator();
            while (readingIterator.hasNext()) {
                values.add(stripLeadingZeros((String) readingIterator.next()));
            }
        }
        return values;
    }

    /**
     * True when every digit the target adds lies in a range converted from a spoken number
     * and the converted values agree with the source.
     */
    public static boolean digitsJustified(String source, String target, List ranges) {
        // No converted ranges means nothing can justify new digits. When the target adds no new
        // digit at all, however, the answer is true.
        if (ranges.isEmpty()) {
            return false;
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < source.length(); index++) {
            char ch = source.charAt(index);
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        Set sourceDigits = L3.q_2.r1(builder.toString());
        ArrayList introduced = new ArrayList<>();
        for (int index = 0; index < target.length(); index++) {
            char ch = target.charAt(index);
            if (Character.isDigit(ch) && !sourceDigits.contains(ch)) {
                introduced.add(index);
            }
        }
        if (introduced.isEmpty()) {
            return true;
        }
        // Every introduced digit position must fall inside some range, with inclusive bounds d and
        // e; a single uncovered digit rejects the rewrite.
        for (Object item : introduced) {
            int position = ((Number) item).intValue();
            boolean covered = false;
            for (Object rangeItem : ranges) {
                I3.e_2 range = (I3.g_2) rangeItem;
                if (position <= range.e && range.d <= position) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                return false;
            }
        }
        // Date checks run only when the source spoke some year, month or day. Each target date
        // capture must then appear among the spoken values after leading zeros are stripped.
        Set years = captureValues(CHINESE_YEAR_REGEX, source);
        Set months = captureValues(CHINESE_MONTH_REGEX, source);
        Set days = captureValues(CHINESE_DAY_REGEX, source);
        boolean noYears = years.isEmpty();
        boolean noMonths = months.isEmpty();
        if (!noYears || !noMonths || !days.isEmpty()) {
            K3.k_2 yearMatches = new K3.k_2(TARGET_YEAR_REGEX.d(0, target));
            while (yearMatches.hasNext()) {
                L3.k_2 match = (L3.k_2) yearMatches.next();
                if (!years.contains(stripLeadingZeros((String) ((L3.i_2) match.a()).get(1)))) {
                    return false;
                }
                // Groups 2 and 3 may be absent; a null or empty group skips that part rather than
                // failing.
                String month = (String) p3.n_2.L0(2, match.a());
                if (month == null) {
                    month = "";
                }
                if (month.length() > 0 && !months.contains(stripLeadingZeros(month))) {
                    return false;
                }
                String day = "";
                String dayGroup = (String) p3.n_2.L0(3, match.a());
                if (dayGroup != null) {
                    day = dayGroup;
                }
                if (day.length() > 0 && !days.contains(stripLeadingZeros(day))) {
                    return false;
                }
            }
            K3.k_2 monthMatches = new K3.k_2(TARGET_MONTH_REGEX.d(0, target));
            while (monthMatches.hasNext()) {
                L3.k_2 match = (L3.k_2) monthMatches.next();
                if (!months.contains(stripLeadingZeros((String) ((L3.i_2) match.a()).get(1)))) {
                    return false;
                }
                String day = (String) p3.n_2.L0(2, match.a());
                if (day == null) {
                    day = "";
                }
                if (day.length() > 0 && !days.contains(stripLeadingZeros(day))) {
                    return false;
                }
            }
            K3.k_2 fullDateMatches = new K3.k_2(TARGET_FULL_DATE_REGEX.d(0, target));
            while (fullDateMatches.hasNext()) {
                L3.k_2 match = (L3.k_2) fullDateMatches.next();
                if (!(years.contains(stripLeadingZeros((String) ((L3.i_2) match.a()).get(1)))
                        && months.contains(stripLeadingZeros((String) ((L3.i_2) match.a()).get(2)))
                        && days.contains(stripLeadingZeros((String) ((L3.i_2) match.a()).get(3))))) {
                    return false;
                }
            }
            K3.k_2 monthDayMatches = new K3.k_2(TARGET_MONTH_DAY_REGEX.d(0, target));
            while (monthDayMatches.hasNext()) {
                L3.k_2 match = (L3.k_2) monthDayMatches.next();
                if (!(months.contains(stripLeadingZeros((String) ((L3.i_2) match.a()).get(1)))
                        && days.contains(stripLeadingZeros((String) ((L3.i_2) match.a()).get(2))))) {
                    return false;
                }
            }
            // A bare target day is checked only when the source had neither a year nor a month,
            // mirroring when convertedNumberRanges enables TARGET_DAY_REGEX.
            if (noYears && noMonths) {
                K3.k_2 dayMatches = new K3.k_2(TARGET_DAY_REGEX.d(0, target));
                while (dayMatches.hasNext()) {
                    if (!days.contains(stripLeadingZeros((String) ((L3.i_2) ((L3.k_2) dayMatches.next()).a()).get(1)))) {
                        return false;
                    }
                }
            }
        }
        // When the source has token digits, each target token's concatenated digits must equal one
        // of them exactly, without stripping leading zeros.
        Set sourceTokens = sourceTokenDigits(source);
        boolean noTokens = sourceTokens.isEmpty();
        L3.n_2 tokenRegex = TARGET_TOKEN_REGEX;
        if (!noTokens) {
            K3.k_2 tokenMatches = new K3.k_2(tokenRegex.d(0, target));
            while (tokenMatches.hasNext()) {
                String token = ((L3.k_2) tokenMatches.next()).c();
                StringBuilder tokenBuilder = new StringBuilder();
                for (int index = 0; index < token.length(); index++) {
                    char ch = token.charAt(index);
                    if (Character.isDigit(ch)) {
                        tokenBuilder.append(ch);
                    }
                }
                String tokenDigits = tokenBuilder.toString();
                if (tokenDigits.length() > 0 && !sourceTokens.contains(tokenDigits)) {
                    return false;
                }
            }
        }
        // allowed combines the spoken numeral readings, the source token digits as written, and
        // those digits stripped of leading zeros. An empty set rejects the rewrite.
        Set tokenDigitSet = sourceTokenDigits(source);
        LinkedHashSet numberValues = chineseNumberValues(source);
        Iterable tokenDigitIterable = (Iterable) tokenDigitSet;
        LinkedHashSet combined = p3.D_2.B0(numberValues, tokenDigitIterable);
        ArrayList strippedTokens = new ArrayList<>();
        for (Object token : tokenDigitIterable) {
            strippedTokens.add(stripLeadingZeros((String) token));
        }
        Set allowed = p3.D_2.B0(combined, strippedTokens);
        if (allowed.isEmpty()) {
            return false;
        }
        // Per range: a token-shaped span with an introduced digit contributes all its digits as
        // one value, a token-shaped span without one contributes nothing, and other spans
        // contribute the DIGIT_RUN_REGEX runs selected by E2.e1_2.
        ArrayList expected = new ArrayList<>();
        for (Object item : ranges) {
            I3.g_2 range = (I3.g_2) item;
            String span = L3.q_2.g1(range, target);
            List spanDigits;
            if (tokenRegex.h(span)) {
                boolean hasIntroducedDigit = false;
                for (int position = range.d; position <= range.e; position++) {
                    if (Character.isDigit(target.charAt(position)) && !sourceDigits.contains(target.charAt(position))) {
                        hasIntroducedDigit = true;
                        break;
                    }
                }
                if (hasIntroducedDigit) {
                    StringBuilder spanBuilder = new StringBuilder();
                    for (int index = 0; index < span.length(); index++) {
                        char ch = span.charAt(index);
                        if (Character.isDigit(ch)) {
                            spanBuilder.append(ch);
                        }
                    }
                    spanDigits = Singletons.listOf(spanBuilder.toString());
                } else {
                    spanDigits = p3.v_2.d;
                }
            } else {
                spanDigits = K3.o_2.n0(K3.o_2.i0(DIGIT_RUN_REGEX.d(0, span), new E2.e1_2(range, sourceDigits, target, 22)));
            }
            expected.addAll(spanDigits);
        }
        // Each expected value is stripped of leading zeros before lookup, so "07" passes when 7
        // was spoken.
        for (Object digits : expected) {
            if (!allowed.contains(stripLeadingZeros((String) digits))) {
                return false;
            }
        }
        return true;
    }

    /**
     * digitsJustified calls this once each for years, months and days. An empty result means the
     * source had no match of that kind, which changes which date checks run.
     */
    public static Set captureValues(L3.n_2 regex, String text) {
        K3.l_2 matches = regex.d(0, text);
        RuleMapper predicate = new RuleMapper(23);
        return K3.o_2.o0(K3.o_2.h0(new K3.j(matches, predicate, K3.t_2.l), new RuleMapper(24)));
    }

    /**
     * Rescans the text on every call; digitsJustified calls it twice and convertedNumberRanges
     * once for the same source.
     */
    public static Set sourceTokenDigits(String text) {
        K3.l_2 matches = SOURCE_TOKEN_REGEX.d(0, text);
        MatchRule filter = new MatchRule(text, 15);
        return K3.o_2.o0(K3.o_2.i0(new K3.i_2(matches, true, filter), new RuleMapper(15)));
    }

    /** Ranges in the target that may hold numbers converted from spoken numbers in the source. */
    public static List convertedNumberRanges(String source, String target) {
        // Ranges are collected only when the source holds at least one CHINESE_DIGIT_CHARS
        // character. Otherwise the shared p3.v_2.d value is returned and the target is never
        // scanned.
        for (int index = 0; index < source.length(); index++) {
            if (CHINESE_DIGIT_CHARS.contains(source.charAt(index))) {
                ArrayList ranges = new ArrayList<>();
                boolean hasYear = CHINESE_YEAR_REGEX.a(source);
                boolean hasMonth = CHINESE_MONTH_REGEX.a(source);
                boolean hasDay = CHINESE_DAY_REGEX.a(source);
                addMatchRanges(target, ranges, hasYear, TARGET_YEAR_REGEX);
                addMatchRanges(target, ranges, hasMonth, TARGET_MONTH_REGEX);
                // A full target date needs year, month and day in the source, and month-day needs
                // month and day. A bare day needs a day with neither month nor year.
                addMatchRanges(target, ranges, hasYear && hasMonth && hasDay, TARGET_FULL_DATE_REGEX);
                addMatchRanges(target, ranges, hasMonth && hasDay, TARGET_MONTH_DAY_REGEX);
                addMatchRanges(target, ranges, hasDay && !hasMonth && !hasYear, TARGET_DAY_REGEX);
                addMatchRanges(target, ranges, SOURCE_NUMERAL_PHRASE_REGEX.a(source), TARGET_NUMERAL_PHRASE_REGEX);
                addMatchRanges(target, ranges, SOURCE_NUMERAL_TAIL_REGEX.a(source), TARGET_NUMERAL_TAIL_REGEX);
                addMatchRanges(target, ranges, SOURCE_HTTP_REGEX.a(source), TARGET_HTTP_REGEX);
                addMatchRanges(target, ranges, SOURCE_BUILD_REGEX.a(source), TARGET_BUILD_REGEX);
                addMatchRanges(target, ranges, SOURCE_DOGFOOD_REGEX.a(source), TARGET_DOGFOOD_REGEX);
                addMatchRanges(target, ranges, SOURCE_LABEL_PREFIX_REGEX.a(source), TARGET_LABEL_PREFIX_REGEX);
                addMatchRanges(target, ranges, SOURCE_LABEL_SUFFIX_REGEX.a(source), TARGET_LABEL_SUFFIX_REGEX);
                addMatchRanges(target, ranges, SOURCE_PERCENT_REGEX.a(source), TARGET_PERCENT_REGEX);
                addMatchRanges(target, ranges, SOURCE_MONEY_REGEX.a(source), TARGET_MONEY_REGEX);
                addMatchRanges(target, ranges, SOURCE_MEASURE_REGEX.a(source), TARGET_MEASURE_REGEX);
                // Token ranges are enabled when the source yields any token digits, whether or not
                // those digits came from spoken numerals.
                addMatchRanges(target, ranges, !((Collection) sourceTokenDigits(source)).isEmpty(), TARGET_TOKEN_REGEX);
                return ranges;
            }
        }
        return p3.v_2.d;
    }

    /**
     * A disabled pattern adds nothing. Ranges are appended to the caller's list, so ranges from
     * different patterns may overlap or repeat; callers test positions against every range.
     */
    public static final void addMatchRanges(String text, ArrayList ranges, boolean enabled, L3.n_2 regex) {
        if (!enabled) {
            return;
        }
        K3.l_2 matches = regex.d(0, text);
        RuleMapper filter = new RuleMapper(25);
        K3.i_2 filtered = new K3.i_2(matches, true, filter);
        K3.h_2 matchIterator = new K3.h_2(filtered);
        while (matchIterator.hasNext()) {
            ranges.add(((L3.k_2) matchIterator.next()).b());
        }
    }

    public static int asciiWordLength(String text) {
        L3.n_2 regex = ASCII_WORD_REGEX;
        int total = 0;
        // The matches are gathered into a Set first, so a repeated word adds its length only once.
        for (String word : (Set<String>) K3.o_2.o0(K3.o_2.h0(regex.d(0, text), new RuleMapper(16)))) {
            total += word.length();
        }
        return total;
    }

    /** Counts ASCII digits of distinct numbers, skipping bare numbers that also occur with a unit. */
    public static int distinctNumberDigitCount(String text) {
        // Numbers are gathered into a Set, so duplicates count once. A bare number is skipped when
        // the same digits also occur with a suffix. Example: a text holding both "5" and "5"
        // followed by a suffix counts only the suffixed form, one digit.
        Iterable numbers = (Iterable) K3.o_2.o0(K3.o_2.h0(NUMBER_WITH_UNIT_REGEX.d(0, text), new RuleMapper(17)));
        ArrayList withUnit = new ArrayList<>();
        for (Object number : numbers) {
            if (L3.q_2.t0("\u4e2a\u65a4\u5757\u5143\u70b9\u53f7\u6708\u65e5\u5e74\u697c\u5c42\u4ef6\u5f20\u6b21\u4eba\u4e07\u4ebf%",
                    L3.q_2.J0((String) number))) {
                withUnit.add(number);
            }
        }
        ArrayList stems = new ArrayList<>();
        for (Object number : withUnit) {
            stems.add(L3.q_2.v0((String) number, 1));
        }
        Set stemSet = p3.n_2.n1(stems);
        ArrayList standalone = new ArrayList<>();
        for (Object number : numbers) {
            if (!stemSet.contains((String) number)) {
                standalone.add(number);
            }
        }
        int total = 0;
        for (Object number : standalone) {
            String value = (String) number;
            int digits = 0;
            for (int index = 0; index < value.length(); index++) {
                char ch = value.charAt(index);
                if ('0' <= ch && ch <= '9') {
                    digits++;
                }
            }
            total += digits;
        }
        return total;
    }

    /**
     * Combines the filtered TECH_TOKEN_REGEX matches with EXTRA_TECH_TOKEN_REGEX matches accepted
     * by the MatchRule. validate compares the results of target and source to find newly
     * introduced tokens.
     */
    public static LinkedHashSet techTokens(String text) {
        K3.y_2 mapped = K3.o_2.h0(TECH_TOKEN_REGEX.d(0, text), new RuleMapper(19));
        RuleMapper filter = new RuleMapper(20);
        Set tokens = K3.o_2.o0(K3.o_2.h0(new K3.i_2(mapped, true, filter), new RuleMapper(21)));
        K3.l_2 extraMatches = EXTRA_TECH_TOKEN_REGEX.d(0, text);
        MatchRule extraFilter = new MatchRule(text, 14);
        return p3.D_2.B0(tokens, (Iterable) K3.o_2.o0(K3.o_2.h0(new K3.i_2(extraMatches, false, extraFilter), new RuleMapper(22))));
    }

    /**
     * True for noise characters and for SEPARATOR_CHARS; false for everything else.
     */
    public static boolean isSeparator(char ch) {
        if (!VoiceInputUtils.isNoiseChar(ch)) {
            if (!SEPARATOR_CHARS.contains(ch)) {
                return false;
            }
        }
        return true;
    }

    public static int digitCount(String text) {
        int total = 0;
        // The tokens are gathered into a Set first, so a number repeated in the text contributes
        // its digits once.
        for (String token : (Set<String>) K3.o_2.o0(K3.o_2.h0(DIGIT_TOKEN_REGEX.d(0, text), new RuleMapper(18)))) {
            int digits = 0;
            for (int index = 0; index < token.length(); index++) {
                if (Character.isDigit(token.charAt(index))) {
                    digits++;
                }
            }
            total += digits;
        }
        return total;
    }

    public static String stripLeadingZeros(String text) {
        // An input made only of zeros, or an empty input, returns "0" rather than an empty string,
        // so zero still compares as a number.
        String stripped = L3.q_2.x1(text, '0');
        return stripped.length() == 0 ? "0" : stripped;
    }

    public static String normalizeTarget(String text) {
        // Locale.ROOT keeps lowercasing independent of the device locale, avoiding mappings such
        // as the Turkish dotless i.
        String lower = text.toLowerCase(Locale.ROOT);
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < lower.length(); index++) {
            char ch = lower.charAt(index);
            if (!VoiceInputUtils.isNoiseChar(ch)) {
                if (!TARGET_IGNORED_CHARS.contains(ch)) {
                    builder.append(ch);
                }
            }
        }
        return builder.toString();
    }

    public static String normalizeMarkers(String text) {
        // Same normalization as normalizeTarget, but with MARKER_IGNORED_CHARS as the character
        // set to drop.
        String lower = text.toLowerCase(Locale.ROOT);
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < lower.length(); index++) {
            char ch = lower.charAt(index);
            if (!VoiceInputUtils.isNoiseChar(ch)) {
                if (!MARKER_IGNORED_CHARS.contains(ch)) {
                    builder.append(ch);
                }
            }
        }
        return builder.toString();
    }

    /** Trims the text, drops trailing punctuation and removes the remaining whitespace. */
    public static String trimmedCompact(String text) {
        String trimmed = L3.q_2.s1(text).toString();
        int end = L3.q_2.B0(trimmed);
        String head;
        // Walks back from the last index while characters are TRAILING_PUNCTUATION. When all of
        // them are, end reaches -1 and the head is empty. Example: "12!!" keeps "12" if '!' is
        // listed.
        while (true) {
            if (end < 0) {
                head = "";
                break;
            }
            if (!TRAILING_PUNCTUATION.contains(trimmed.charAt(end))) {
                head = trimmed.substring(0, end + 1);
                break;
            }
            end--;
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < head.length(); index++) {
            char ch = head.charAt(index);
            if (!VoiceInputUtils.isNoiseChar(ch)) {
                builder.append(ch);
            }
        }
        return builder.toString();
    }
}
