/*
 * A single Function1 whose behavior is picked by the kind number fixed at construction; invoke
 * switches on kind and runs one rule against the captured text. Each branch casts its argument to
 * the type it expects (a String, a match of type L3.k_2, an L3.n_2 or a MoneyToken), so a caller
 * must pair each kind with the right argument or the cast throws. Match offsets are read as
 * positions in text. Several kinds answer yes or no, others build occurrence records or return
 * null to reject a match, and kinds 9, 10 and 12 return replacement strings.
 */
package app.lexicon.staging;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.rewrite.ChineseNumber;
import app.rewrite.ChineseNumeralNormalizer;
import app.rewrite.ChineseNumerals2;
import app.rewrite.ChinesePatterns;
import app.rewrite.CandidateStatus;
import app.rewrite.Marker3;
import app.rewrite.MoneyToken;
import app.rewrite.Occurrence;
import app.rewrite.OutputOccurrence;
import app.rewrite.PhoneOccurrence;
import app.rewrite.RewriteGuards;
import app.rewrite.RewriteValidator;
import app.rewrite.RuleMapper;
import app.rewrite.SpokenTextCleaner;
import strings.StringUtils;

public final class MatchRule implements Function1 {
    /**
     * Selects the switch branch; any value outside 0 to 17 runs the default branch.
     */
    public final int kind;
    /**
     * The source string the rules inspect; match ranges are offsets into it, and kind 0 compares
     * whole input strings against it.
     */
    public final String text;

    public MatchRule(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // True only when the input string is not equal to text.
                return Boolean.valueOf(!((String) input).equals(this.text));
            case 1:
                // Kinds 1 and 7 delegate with argument 3, and kinds 2 and 5 with argument 2; all
                // other logic lives in isValidMatchAt.
                return Boolean.valueOf(ChineseNumeralNormalizer.isValidMatchAt(this.text, (L3.k_2) input, 3));
            case 2:
                return Boolean.valueOf(ChineseNumeralNormalizer.isValidMatchAt(this.text, (L3.k_2) input, 2));
            case 3: {
                L3.k_2 match = (L3.k_2) input;
                boolean hasUnit = true;
                // With no group 2 the rule answers true; only a present group 2 can make it false.
                L3.h_2 group = match.c.d(2);
                if (group != null) {
                    // group.b.e is used as the group's last index, so adding 1 starts right after
                    // it.
                    String rest = this.text.substring(group.b.e + 1);
                    String trimmed = L3.q_2.w1(rest).toString();
                    Iterable units = (Iterable) ChineseNumeralNormalizer.moneyUnitSet;
                    boolean startsWithUnit = false;
                    if (!(units instanceof Collection) || !((Collection) units).isEmpty()) {
                        Iterator it = units.iterator();
                        while (it.hasNext()) {
                            if (L3.x_2.o0(trimmed, (String) it.next(), false)) {
                                startsWithUnit = true;
                                break;
                            }
                        }
                    }
                    // False only when the trimmed remainder passes L3.x_2.o0 against none of the
                    // money units and against neither 万 nor 亿.
                    if (!startsWithUnit && !L3.x_2.o0(trimmed, "万", false) && !L3.x_2.o0(trimmed, "亿", false)) {
                        hasUnit = false;
                    }
                }
                return Boolean.valueOf(hasUnit);
            }
            case 4: {
                L3.k_2 match = (L3.k_2) input;
                boolean amountFollows = false;
                L3.h_2 group = match.c.d(2);
                if (group != null) {
                    int length = this.text.length();
                    // The start is clamped to the text length, so a group ending at the last
                    // character yields an empty remainder instead of an out-of-range substring.
                    int from = group.b.e + 1;
                    if (from > length) {
                        from = length;
                    }
                    String rest = this.text.substring(from);
                    L3.k_2 amount = ChineseNumeralNormalizer.amountPattern.b(0, rest);
                    if (amount != null) {
                        I3.e_2 amountRange = amount.b();
                        // Only an amount match whose range starts at 0 of the remainder counts,
                        // meaning an amount directly after group 2 with nothing in between.
                        if (amountRange != null && amountRange.d == 0) {
                            amountFollows = true;
                        }
                    }
                }
                return Boolean.valueOf(amountFollows);
            }
            case 5:
                return Boolean.valueOf(ChineseNumeralNormalizer.isValidMatchAt(this.text, (L3.k_2) input, 2));
            case 6: {
                L3.n_2 regex = (L3.n_2) input;
                return regex.d(0, this.text);
            }
            case 7:
                return Boolean.valueOf(ChineseNumeralNormalizer.isValidMatchAt(this.text, (L3.k_2) input, 3));
            case 8: {
                MoneyToken token = (MoneyToken) input;
                I3.g_2 tokenRange = token.range;
                // Pairs the token's range with the result of L3.q_2.g1 applied to that range and
                // the text.
                return new OutputOccurrence(tokenRange, L3.q_2.g1(tokenRange, this.text));
            }
            case 9: {
                L3.k_2 match = (L3.k_2) input;
                String source = this.text;
                int start = match.b().d;
                // Each guard returns the match's own value unchanged, so the rewrite is skipped
                // when a quantifier precedes the match, when the match lies in a protected span,
                // or when group 1 has no entry in unitMultipliers.
                if (RewriteGuards.isQuantifierBefore(source, start)) {
                    return match.c();
                }
                if (RewriteGuards.isInsideProtectedSpan(match.b(), this.text)) {
                    return match.c();
                }
                String replacement = (String) ((Map) ChineseNumerals2.unitMultipliers).get(((L3.i_2) match.a()).get(1));
                if (replacement == null) {
                    return match.c();
                }
                // Builds the rewrite from 几, the mapped multiplier and group 2.
                return StringUtils.join("几", replacement, (String) ((L3.i_2) match.a()).get(2));
            }
            case 10: {
                L3.k_2 match = (L3.k_2) input;
                int start = match.b().d;
                // A match right after an ordinal marker character is left as is; at offset 0 there
                // is no preceding character to check.
                boolean afterMarker = start > 0 ? ChineseNumerals2.ordinalMarkers.contains(Character.valueOf(this.text.charAt(start - 1))) : false;
                if (afterMarker) {
                    return match.c();
                }
                String source = this.text;
                int matchStart = match.b().d;
                if (RewriteGuards.isQuantifierBefore(source, matchStart)) {
                    return match.c();
                }
                String numeral = (String) ((L3.i_2) match.a()).get(1);
                Map map = (Map) ChineseNumerals2.ordinals;
                Integer value = (Integer) map.get(numeral);
                // Numerals missing from ordinals are built around 十: 十 alone is 10, a leading 十
                // gives the remainder's value plus 10, a trailing 十 gives the leading part's value
                // times 10, and otherwise the two parts split at 十 give tens × 10 + ones. For
                // example, if ordinals maps 二 to 2 and 三 to 3, then 十三 gives 13, 三十 gives 30 and
                // 二十三 gives 23.
                if (value == null) {
                    if (D3.l_2.a(numeral, "十")) {
                        value = 10;
                    } else if (L3.x_2.o0(numeral, "十", false)) {
                        Integer ones = (Integer) map.get(L3.q_2.u0(numeral, 1));
                        value = ones != null ? Integer.valueOf(ones.intValue() + 10) : null;
                    } else if (L3.x_2.f0(numeral, "十", false)) {
                        Integer tens = (Integer) map.get(L3.q_2.v0(numeral, 1));
                        value = tens != null ? Integer.valueOf(tens.intValue() * 10) : null;
                    } else {
                        List parts = L3.q_2.d1(numeral, new String[]{"十"});
                        if (parts.size() == 2) {
                            Integer tens = (Integer) map.get(parts.get(0));
                            Integer ones = tens != null ? (Integer) map.get(parts.get(1)) : null;
                            if (tens == null || ones == null) {
                                return match.c();
                            }
                            value = Integer.valueOf(ones.intValue() + (tens.intValue() * 10));
                        } else {
                            // Any split that does not give exactly two parts, such as a numeral
                            // holding two 十 characters, leaves no value, and the match is kept
                            // unchanged.
                            value = null;
                        }
                    }
                }
                if (value == null) {
                    return match.c();
                }
                int count = value.intValue();
                // A count of 1 is not rewritten.
                if (count == 1) {
                    return match.c();
                }
                // The output puts spaces around 个; for example, 5 with group 2 苹果 gives "5 个 苹果".
                return count + " 个 " + ((String) ((L3.i_2) match.a()).get(2));
            }
            case 11: {
                L3.k_2 match = (L3.k_2) input;
                String source = this.text;
                int start = match.b().d;
                // Unlike the replacement kinds, this one rejects with null: no marker is made
                // unless isPrecededByIgnored holds at the match start.
                if (!ChineseNumber.isPrecededByIgnored(source, start)) {
                    return null;
                }
                String numeral = (String) ((L3.i_2) match.a()).get(1);
                Number number = ChineseNumber.parseChineseNumber(numeral);
                // The marker carries the parsed int value, the match range and a label of
                // "chinese:" followed by the numeral; a numeral that does not parse also yields
                // null.
                return number == null ? null : new Marker3(number.intValue(), match.b(), "chinese:".concat(numeral));
            }
            case 12: {
                L3.k_2 match = (L3.k_2) input;
                // Always yields a string equal to text, and takes the match's own value when the
                // two are equal.
                return match.c().equals(this.text) ? match.c() : this.text;
            }
            case 13: {
                L3.k_2 match = (L3.k_2) input;
                // True only for a match of 先 directly preceded by 首 in text; a match at offset 0
                // is false.
                return match.c().equals("先") && match.b().d > 0 && this.text.charAt(match.b().d - 1) == '首';
            }
            case 14: {
                L3.k_2 match = (L3.k_2) input;
                // Looks back over at most 8 characters before the match start, clamped at 0. For
                // example, a match at 5 checks text[0,5), and one at 20 checks text[12,20).
                int from = match.b().d - 8;
                if (from < 0) {
                    from = 0;
                }
                String preceding = this.text.substring(from, match.b().d);
                return Boolean.valueOf(SpokenTextCleaner.TOKEN_PATTERN.containsMatchIn(preceding));
            }
            case 15: {
                L3.k_2 match = (L3.k_2) input;
                I3.e_2 range = match.b();
                // The context window runs from 32 characters before the start to 33 past range.e,
                // clamped to the text; for a match spanning 40 to 50 in a 100-character text that
                // gives text[8,83).
                int windowStart = range.d - 32;
                if (windowStart < 0) {
                    windowStart = 0;
                }
                int windowEnd = range.e + 33;
                int length = this.text.length();
                if (windowEnd > length) {
                    windowEnd = length;
                }
                String context = this.text.substring(windowStart, windowEnd);
                int start = range.d;
                // Nearest characters on both sides, skipping ignorable ones
                int before = start - 1;
                while (before >= 0 && RewriteValidator.isSeparator(this.text.charAt(before))) {
                    before--;
                }
                Character previous = before >= 0 ? Character.valueOf(this.text.charAt(before)) : null;
                int after = range.e;
                do {
                    // after starts at range.e, the match's last index, so the first pre-increment
                    // already moves past the match.
                    after++;
                } while (after < this.text.length() && RewriteValidator.isSeparator(this.text.charAt(after)));
                Character next = after < this.text.length() ? Character.valueOf(this.text.charAt(after)) : null;
                Map digitMap = (Map) RewriteValidator.DIGIT_VALUES;
                // Accepted only when neither nearest non-separator neighbor is a DIGIT_VALUES key,
                // the window has a phone keyword and no meta phrase, and no quantifier precedes
                // the start.
                return Boolean.valueOf((previous == null || !digitMap.containsKey(previous))
                        && (next == null || !digitMap.containsKey(next))
                        && ChinesePatterns.phoneKeywordPattern.a(context)
                        && !RewriteValidator.META_PHRASE_REGEX.a(context)
                        && !RewriteGuards.isQuantifierBefore(this.text, start));
            }
            case 16: {
                L3.k_2 match = (L3.k_2) input;
                Set set = ChinesePatterns.openingQuotes;
                // The boundary check runs first with RuleMapper(28) as its callback, and a failing
                // boundary rejects with null.
                if (!ChinesePatterns.isBoundaryClean(this.text, match.b(), new RuleMapper(28))) {
                    return null;
                }
                String raw = match.c();
                StringBuilder sb = new StringBuilder();
                int rawLength = raw.length();
                for (int index = 0; index < rawLength; index++) {
                    char ch = raw.charAt(index);
                    // Character.isDigit also accepts non-ASCII decimal digits; every other
                    // character, such as a space or a dash, is dropped.
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                }
                String digits = sb.toString();
                int digitCount = digits.length();
                // Keeps only results of 7 to 15 digits: 138-1234-5678 leaves 11 digits and passes,
                // while 6 or 16 digits return null.
                if (7 > digitCount || digitCount >= 16) {
                    return null;
                }
                return new PhoneOccurrence(match.b(), ChinesePatterns.classify(match.b(), this.text), digits);
            }
            case 17: {
                L3.k_2 match = (L3.k_2) input;
                Set openingQuotes = ChinesePatterns.openingQuotes;
                String nearExcerpt = ChinesePatterns.excerpt(12, match.b(), this.text);
                String wideExcerpt = ChinesePatterns.excerpt(28, match.b(), this.text);
                I3.e_2 range = match.b();
                int start = range.d;
                // Index of the nearest opening quote before the match, or null if there is none.
                Integer openingBefore = null;
                for (int index = start - 1; -1 < index; index--) {
                    if (openingQuotes.contains(Character.valueOf(this.text.charAt(index)))) {
                        openingBefore = Integer.valueOf(index);
                        break;
                    }
                }
                Set closingQuotes = ChinesePatterns.closingQuotes;
                int end = range.e;
                Integer closingAfter = ChinesePatterns.indexOfAny(this.text, end, closingQuotes);
                // Suppressed is the default status; only the commerce-keyword branch below
                // upgrades it to Candidate.
                CandidateStatus confidence = CandidateStatus.Suppressed;
                if (openingBefore != null && closingAfter != null) {
                    Integer closingBefore = null;
                    // Finds the nearest closing quote before the match, which must be absent or
                    // lie before openingBefore for the quote to still be open.
                    for (int index = range.d - 1; -1 < index; index--) {
                        if (closingQuotes.contains(Character.valueOf(this.text.charAt(index)))) {
                            closingBefore = Integer.valueOf(index);
                            break;
                        }
                    }
                    Integer openingAfter = ChinesePatterns.indexOfAny(this.text, end, openingQuotes);
                    // The match sits inside a quoted span
                    if ((closingBefore == null || closingBefore.intValue() < openingBefore.intValue()) && (openingAfter == null || openingAfter.intValue() > closingAfter.intValue())) {
                        return new Occurrence(match.b(), confidence, ChinesePatterns.normalizeDigits(match.b(), this.text));
                    }
                }
                // A hit of sixEightLiteralContextPattern in the excerpt taken with 12 keeps the
                // status Suppressed.
                if (ChinesePatterns.sixEightLiteralContextPattern.a(nearExcerpt)) {
                    return new Occurrence(match.b(), confidence, ChinesePatterns.normalizeDigits(match.b(), this.text));
                }
                // Only a commerce keyword in the wider excerpt taken with 28 makes this a
                // Candidate; every occurrence still carries the normalized digits.
                return ChinesePatterns.commerceKeywordPattern.a(wideExcerpt) ? new Occurrence(match.b(), CandidateStatus.Candidate, ChinesePatterns.normalizeDigits(match.b(), this.text)) : new Occurrence(match.b(), confidence, ChinesePatterns.normalizeDigits(match.b(), this.text));
            }
            default: {
                L3.k_2 match = (L3.k_2) input;
                Set set = ChinesePatterns.openingQuotes;
                // The same boundary gate as kind 16, but with RuleMapper(27).
                if (!ChinesePatterns.isBoundaryClean(this.text, match.b(), new RuleMapper(27))) {
                    return null;
                }
                String raw = match.c();
                StringBuilder sb = new StringBuilder();
                // Separators are skipped; any other character must map to a digit
                for (int index = 0; index < raw.length(); index++) {
                    char ch = raw.charAt(index);
                    if (ChinesePatterns.isWhitespaceOrDash(ch)) {
                        continue;
                    }
                    Character mapped = (Character) ((Map) ChinesePatterns.chineseDigitMap).get(Character.valueOf(ch));
                    // A single unmapped character rejects the whole match rather than being
                    // skipped.
                    if (mapped == null) {
                        return null;
                    }
                    sb.append(mapped.charValue());
                }
                String digits = sb.toString();
                int digitCount = digits.length();
                // The same 7 to 15 digit window as kind 16, counted after mapping.
                if (7 > digitCount || digitCount >= 16) {
                    return null;
                }
                return new PhoneOccurrence(match.b(), ChinesePatterns.classify(match.b(), this.text), digits);
            }
        }
    }
}
