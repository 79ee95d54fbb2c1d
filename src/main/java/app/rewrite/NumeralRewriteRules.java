/*
 * Regexes and helpers for version-like tokens in mixed Chinese and English text, written with
 * Arabic digits or with Chinese numerals: an M, P or V prefix with 0 to 3, GLM 5.2, dogfood 26 and
 * port 8080. The two find methods gather filtered matches built from literalPattern and
 * digitAfterLiteralPattern, and the context helpers inspect text near a match.
 */
package app.rewrite;

import D3.Intrinsics;
import I3.IntRange;
import K3.FilteringSequence;
import K3.Sequence;
import K3.SequencesKt;
import K3.TransformingSequence;
import L3.Regex;
import kotlin.text.RegexOption;
import L3.StringsKt;
import app.keyboard.ui.FilterStateSemantics;
import app.lexicon.staging.ValueMapper;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.Pair;
import p3.EmptySet;
import p3.MapsKt;
import spelling.hints.RankComparator;

public final class NumeralRewriteRules {
    public static final NumeralRewriteRules instance = new NumeralRewriteRules();

   /** Digit → Chinese numeral alternatives, used inside patterns. */
    public static final Object digitToChinese = MapsKt.Y(
           new Pair("0", "零"),
            new Pair("1", "一"),
            new Pair("2", "二|两"),
            new Pair("3", "三")
    );

   /** Chinese numeral → digit. */
    public static final Object chineseToDigit = MapsKt.Y(
           new Pair("零", "0"),
            new Pair("一", "1"),
            new Pair("二", "2"),
            new Pair("两", "2"),
            new Pair("三", "3")
    );

   /** API version context patterns. */
    public static final Regex apiV2Pattern = new Regex("(?<![A-Za-z0-9_])API\\s+v2(?![A-Za-z0-9_])", 0);

    /**
     * Ends in \s*$, so it only matches when API ends the searched string; apiContextMatches gives
     * it just the characters before a match.
     */
    public static final Regex apiSuffixPattern = new Regex("(?<![A-Za-z0-9_])API\\s*$", 0);

    /**
     * Group 1 is the prefix letter in either case and group 2 a single digit 0 to 3; the guards
     * reject v2 inside kv2 or v23.
     */
    public static final Regex versionTokenPattern = new Regex("(?<![A-Za-z0-9_])([MPVmpv])\\s*([0-3])(?![A-Za-z0-9_])");

    public static final Regex glm52Pattern = new Regex("(?<![A-Za-z0-9_])GLM\\s+5\\.2(?![A-Za-z0-9_])", 0);

    /**
     * The separator may be whitespace, an ASCII dot or a full-width full stop, as in dogfood.26.
     */
    public static final Regex dogfood26Pattern = new Regex("(?<![A-Za-z0-9_])dogfood(?:\\s+|[.\\uFF0E])26(?![A-Za-z0-9_])", 0);

    public static final Regex port8080Pattern = new Regex("(?:端口\\s*8080|8080\\s*端口)");

    public static final Regex versionChinesePattern = new Regex("(?<![A-Za-z0-9_])([MPVmpv])\\s*(零|一|二|两|三)(?![A-Za-z0-9_])");

    public static final Regex glm52ChinesePattern = new Regex("(?<![A-Za-z0-9_])GLM\\s*五点二(?![A-Za-z0-9_])", 0);

    /**
     * Each gap allows at most eight characters and no clause punctuation or newline, so the
     * request wording must sit within one clause.
     */
    public static final Regex chineseNumeralRequestPattern = new Regex("(明确[^。；;，,\\n]{0,8}中文数字|用户[^。；;，,\\n]{0,8}中文数字|汉字数字|大写数字|写成中文|保留中文|讨论的是[^。；;，,\\n]{0,8}中文数字)", 0);

    public static String normalizeWhitespace(String text) {
        // Every run of whitespace becomes one space, e.g. "a \t\n b" becomes "a b".
        return StringsKt.s1(text).toString().replaceAll("\\s+", " ");
    }

    public static ConfigKey labelFor(String prefix) {
        // Locale.ROOT keeps the upper-casing independent of the device locale, so lower-case m and
        // p from versionTokenPattern are checked against "M" and "P" the same way as capitals; any
        // other prefix gets VersionLabel.
        String upper = prefix.toUpperCase(Locale.ROOT);
        Intrinsics.e(upper, "toUpperCase(...)");
        return Intrinsics.a(upper, "M") ? ConfigKey.MilestoneLabel : Intrinsics.a(upper, "P") ? ConfigKey.PriorityLabel : ConfigKey.VersionLabel;
    }

    public static Regex literalPattern(String literal, boolean ignoreCase) {
        Intrinsics.f(literal, "literal");
        String quote = Pattern.quote(literal);
        Intrinsics.e(quote, "quote(...)");
        // The quoted literal matches verbatim even if it holds metacharacters such as a dot, and
        // the guards stop it matching inside a longer identifier: M1 does not match in XM12.
        String pattern = "(?<![A-Za-z0-9_])" + quote + "(?![A-Za-z0-9_])";
        Set options = ignoreCase ? W2.D_2.q0(RegexOption.IGNORE_CASE) : EmptySet.d;
        return new Regex(pattern, options);
    }

    public static boolean chineseNumeralContextMatches(IntRange range, String text) {
        // The window reaches 18 characters before range.d and 19 past range.e, clamped to the
        // text; e.g. 5 and 6 in a 30-character text give substring(0, 25).
        int start = range.d - 18;
        int end = range.e + 19;
        String substring = text.substring(start < 0 ? 0 : start, end > text.length() ? text.length() : end);
        Intrinsics.e(substring, "substring(...)");
        return chineseNumeralRequestPattern.a(substring);
    }

    public static boolean apiContextMatches(IntRange range, String text) {
        // Looks back at most 8 characters; e.g. in "API v2" with range.d 4 the window is "API ",
        // which ends in API as apiSuffixPattern requires.
        int start = range.d - 8;
        String substring = text.substring(start < 0 ? 0 : start, range.d);
        Intrinsics.e(substring, "substring(...)");
        return apiSuffixPattern.a(substring);
    }

    public static Regex digitAfterLiteralPattern(String literal, String digit) {
        // The digitToChinese entry goes in as raw regex alternatives, so digit "2" with literal
        // "M" accepts both M二 and M 两; group 1 captures the literal.
        String chinese = (String) MapsKt.V(digit, (Map) digitToChinese);
        Intrinsics.f(literal, "literal");
        String quote = Pattern.quote(literal);
        Intrinsics.e(quote, "quote(...)");
        return new Regex("(?<![A-Za-z0-9_])(" + quote + ")\\s*(?:" + chinese + ")(?![A-Za-z0-9_])", 0);
    }

    /**
     * Finds the literal followed by the digit, written either as the digit itself or as a
     * Chinese numeral, and returns the combined matches sorted.
     */
    public static List findLiteralAndSuffixMatches(String text, String literal, String suffix, boolean isEnglishCased) {
        Intrinsics.f(literal, "literal");
        
       // Literal followed by the digit itself, e.g. `M1`.
        String literalRaw = Pattern.quote(literal);
        Intrinsics.e(literalRaw, "quote(...)");
        Intrinsics.f(suffix, "literal");
        String suffixRaw = Pattern.quote(suffix);
        Intrinsics.e(suffixRaw, "quote(...)");
        // [ ]* allows only plain spaces before the suffix, while the Chinese-numeral pattern
        // allows any whitespace: "M\t1" is not found here, but "M\t一" is found by the second
        // pattern.
        String pattern = "(?<![A-Za-z0-9_])" + literalRaw + "[ ]*" + suffixRaw + "(?![A-Za-z0-9_])";
        Sequence digitMatches = new Regex(pattern, 0).d(0, text);
        TransformingSequence prefixMatches = SequencesKt.h0(new FilteringSequence(digitMatches, true, new FilterStateSemantics(2, text, isEnglishCased)), new ValueMapper(26));

        // suffix serves as the digitToChinese key here, and Chinese forms are listed only for 0 to
        // 3.
        Sequence chineseDigitMatches = digitAfterLiteralPattern(literal, suffix).d(0, text);
        TransformingSequence chineseMatches = SequencesKt.h0(new FilteringSequence(chineseDigitMatches, true, new FilterStateSemantics(3, text, isEnglishCased)), new ValueMapper(27));
        
        K3.j mergedSequence = SequencesKt.j0(prefixMatches, chineseMatches);
        return SequencesKt.n0(SequencesKt.k0(new K3.c_2(mergedSequence, K3.r_2.h, 0), new RankComparator(10)));
    }

    public final List findInstanceLiteralMatches(String text, String literal, String suffix, boolean isEnglishCased) {
        // Unlike findLiteralAndSuffixMatches, literal and suffix are joined with no gap and
        // matched ignoring case, so v with 2 finds V2 but not v 2.
        Sequence prefixMatches = literalPattern(literal + suffix, true).d(0, text);
        TransformingSequence instances = SequencesKt.h0(new FilteringSequence(prefixMatches, true, new FilterStateSemantics(4, text, isEnglishCased)), new ValueMapper(28));

        Sequence chineseSeq = digitAfterLiteralPattern(literal, suffix).d(0, text);
        TransformingSequence chinese = SequencesKt.h0(new FilteringSequence(chineseSeq, true, new FilterStateSemantics(5, text, isEnglishCased)), new ValueMapper(29));

        return SequencesKt.n0(SequencesKt.k0(SequencesKt.j0(instances, chinese), new RankComparator(9)));
    }
}
