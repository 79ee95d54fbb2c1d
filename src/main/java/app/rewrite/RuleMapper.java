/*
 * Packs many small single-argument functions into one Function1 class: the variant passed to the
 * constructor picks the case that invoke runs, and each case casts its Object argument to the type
 * it expects, so a mismatched argument throws ClassCastException. Cases map regex matches to text,
 * lowercase keys, test tokens and characters, or build derived values, and several of them create
 * further RuleMapper instances or call RewriteValidator, SurfaceMatching and ChinesePatterns
 * helpers. Any variant without its own case, including negative ones, falls to default and reads
 * ConfigEntry.sessionId.
 */
package app.rewrite;

import app.history.dao.ConfigEntry;
import app.lexicon.staging.CandidateFilter;
import kotlin.jvm.functions.Function1;

import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

public final class RuleMapper implements Function1 {

    /**
     * Fixed per instance, so one object always runs the same case.
     */
    public final int variant;

    public RuleMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Reset on every call; only cases 20 and 25 set it.
        boolean found = false;
        switch (this.variant) {
            case 0:
                L3.k_2 tokenMatch = (L3.k_2) obj;
                D3.l_2.f(tokenMatch, "match");
                // Returns the first SequenceMarker, in entries order, whose value equals the
                // match's c() text.
                for (SequenceMarker candidate : (Iterable<SequenceMarker>) SequenceMarker.entries) {
                    if (candidate.value.equals(tokenMatch.c())) {
                        return candidate;
                    }
                }
                // A marker text with no matching entry is an error here, not a null result.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            case 1:
                LexiconEntry lexiconEntry = (LexiconEntry) obj;
                D3.l_2.f(lexiconEntry, "it");
                // True only for entries whose source is EntrySource.User, compared by reference.
                return lexiconEntry.source == EntrySource.User;
            case 2:
                LexiconEntry entry = (LexiconEntry) obj;
                D3.l_2.f(entry, "entry");
                // Maps the entry's aliases through RuleMapper(5) and combines them with a
                // CandidateFilter bound to this same entry.
                return new K3.i_2(K3.o_2.h0(p3.n_2.A0(entry.aliases), new RuleMapper(5)), true, new CandidateFilter(5, entry));
            case 3:
                String term = (String) obj;
                D3.l_2.f(term, "it");
                return SurfaceMatching.normalizeCase(term);
            case 4:
                Slot slot = (Slot) obj;
                D3.l_2.f(slot, "it");
                return SurfaceMatching.isLatinUserTerm(slot);
            case 5:
                String str = (String) obj;
                D3.l_2.f(str, "it");
                return L3.q_2.s1(str).toString();
            case 6:
            case 7:
                L3.k_2 rangeMatch = (L3.k_2) obj;
                D3.l_2.f(rangeMatch, "it");
                // Cases 6 and 7 share this body and return the match's b() unchanged.
                return rangeMatch.b();
            case 8:
                // Keeps the leading indent and collapses inner runs of spaces and tabs.
                String line = (String) obj;
                D3.l_2.f(line, "line");
                int lineLength = line.length();
                int pos = 0;
                String indent;
                // Scans for the first character that is neither space nor tab; an empty line, or
                // one made only of spaces and tabs, becomes its own indent.
                while (true) {
                    if (pos >= lineLength) {
                        indent = line;
                        break;
                    }
                    char ch = line.charAt(pos);
                    if (ch != ' ' && ch != '\t') {
                        indent = line.substring(0, pos);
                        D3.l_2.e(indent, "substring(...)");
                        break;
                    }
                    pos++;
                }
                String rest = L3.q_2.u0(line, indent.length());
                Pattern patternCompile = Pattern.compile("[ \\t]{2,}");
                D3.l_2.e(patternCompile, "compile(...)");
                // The pattern needs two or more spaces or tabs in a row, so a single space between
                // words stays, while a word, three spaces and another word collapse to one space.
                String collapsed = patternCompile.matcher(rest).replaceAll(" ");
                D3.l_2.e(collapsed, "replaceAll(...)");
                return B.a_2.i(indent, L3.q_2.u1(collapsed).toString());
            case 9:
                String value = (String) obj;
                D3.l_2.f(value, "it");
                return L3.q_2.u1(value).toString();
            case 10:
            case 11:
            case 12:
                L3.k_2 valueMatch = (L3.k_2) obj;
                D3.l_2.f(valueMatch, "it");
                // Cases 10 to 12 share this body; LatinTextUtils.latinWords maps each word match
                // through variant 11.
                return valueMatch.c();
            case 13:
                L3.k_2 spanMatch = (L3.k_2) obj;
                D3.l_2.f(spanMatch, "it");
                return new o3.i_2(Integer.valueOf(spanMatch.b().d), Integer.valueOf(spanMatch.b().e + 1));
            case 14:
                L3.k_2 lowerMatch = (L3.k_2) obj;
                D3.l_2.f(lowerMatch, "it");
                // Locale.ROOT keeps lowercasing independent of the device language, so the same
                // input always yields the same key.
                String lowerCase = lowerMatch.c().toLowerCase(Locale.ROOT);
                D3.l_2.e(lowerCase, "toLowerCase(...)");
                return lowerCase;
            case 15:
                // Reads the match as digits; yields 7 to 15 digits or null.
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                String matchText = match.c();
                StringBuilder sb = new StringBuilder();
                for (int i2 = 0; i2 < matchText.length(); i2++) {
                    char ch = matchText.charAt(i2);
                    // Separators are skipped without counting; any other character missing from
                    // DIGIT_VALUES aborts the whole reading with null.
                    if (!RewriteValidator.isSeparator(ch)) {
                        Integer num = (Integer) ((Map) RewriteValidator.DIGIT_VALUES).get(ch);
                        if (num == null) {
                            return null;
                        }
                        // Appends the value's decimal form, so the length limit below counts
                        // appended characters rather than input characters.
                        sb.append(num.intValue());
                    }
                }
                String result = sb.toString();
                D3.l_2.e(result, "toString(...)");
                int resultLength = result.length();
                // For example six mapped digits give null, and sixteen also give null because 16
                // fails the upper bound.
                if (7 > resultLength || resultLength >= 16) {
                    result = null;
                }
                return result;
            case 16:
                L3.k_2 keyMatch = (L3.k_2) obj;
                D3.l_2.f(keyMatch, "it");
                String lowered = keyMatch.c().toLowerCase(Locale.ROOT);
                D3.l_2.e(lowered, "toLowerCase(...)");
                return lowered;
            case 17:
            case 18:
            case 19:
                L3.k_2 textMatch = (L3.k_2) obj;
                D3.l_2.f(textMatch, "it");
                return textMatch.c();
            case 20:
                // True when the token has a digit, an uppercase ASCII letter, '-' or '_'.
                String token = (String) obj;
                D3.l_2.f(token, "token");
                int digitPos = 0;
                // Checks run in order: any digit, then any uppercase ASCII letter, then the hyphen
                // and underscore test. A digit jumps straight to found = true; an uppercase letter
                // breaks the inner loop, skips the early return and reaches the same assignment,
                // so x9 and Ab both give true.
                while (true) {
                    if (digitPos >= token.length()) {
                        int upperPos = 0;
                        while (true) {
                            if (upperPos >= token.length()) {
                                // Reached only when the token has no digit and no uppercase
                                // letter; found is still false here, so this return gives false.
                                if (!L3.q_2.t0(token, '-') && !L3.q_2.t0(token, '_')) {
                                    return Boolean.valueOf(found);
                                }
                                break;
                            }
                            char ch = token.charAt(upperPos);
                            if ('A' <= ch && ch < '[') {
                                break;
                            }
                            upperPos++;
                        }
                    } else if (!Character.isDigit(token.charAt(digitPos))) {
                        digitPos++;
                        continue;
                    }
                    found = true;
                    break;
                }
                return Boolean.valueOf(found);
            case 21:
                String word = (String) obj;
                D3.l_2.f(word, "it");
                String lowerWord = word.toLowerCase(Locale.ROOT);
                D3.l_2.e(lowerWord, "toLowerCase(...)");
                return lowerWord;
            case 22:
                L3.k_2 pairMatch = (L3.k_2) obj;
                D3.l_2.f(pairMatch, "match");
                // Joins groups 1 and 2 of the match and lowercases the combined text.
                return (String.valueOf(((L3.i_2) pairMatch.a()).get(1)) + ((L3.i_2) pairMatch.a()).get(2)).toLowerCase(Locale.ROOT);
            case 23:
                L3.k_2 numeralMatch = (L3.k_2) obj;
                D3.l_2.f(numeralMatch, "match");
                L3.n_2 emptyPattern = RewriteValidator.INSTRUCTION_TARGET_REGEX;
                return RewriteValidator.numberReadings((String) ((L3.i_2) numeralMatch.a()).get(1));
            case 24:
                String numeral = (String) obj;
                D3.l_2.f(numeral, "it");
                return RewriteValidator.stripLeadingZeros(numeral);
            case 25:
                L3.k_2 digitMatch = (L3.k_2) obj;
                D3.l_2.f(digitMatch, "match");
                String matched = digitMatch.c();
                int idx = 0;
                while (true) {
                    if (idx >= matched.length()) {
                        break;
                    }
                    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9,
                    // and the scan stops at the first one.
                    if (Character.isDigit(matched.charAt(idx))) {
                        found = true;
                        break;
                    }
                    idx++;
                }
                return Boolean.valueOf(found);
            case 26:
                L3.k_2 selfMatch = (L3.k_2) obj;
                D3.l_2.f(selfMatch, "match");
                // Returns group 1 followed by 我在; the rest of the matched text is not part of the
                // result.
                return ((String) ((L3.i_2) selfMatch.a()).get(1)) + "我在";
            case 27:
                Character character = (Character) obj;
                // True when the character is a key of ChinesePatterns.chineseDigitMap; the map's
                // values are not read.
                return Boolean.valueOf(((Map) ChinesePatterns.chineseDigitMap).containsKey(character));
            case 28:
                return Boolean.valueOf(Character.isDigit(((Character) obj).charValue()));
            default:
                // Also reached by any variant above 28 or below 0.
                ConfigEntry configEntry = (ConfigEntry) obj;
                D3.l_2.f(configEntry, "it");
                return configEntry.sessionId;
        }
    }
}
