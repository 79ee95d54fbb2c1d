/*
 * Overwrites with spaces a token that comes before a marker span when a comparable token follows
 * the marker, as in a spoken self-correction. clean is the only entry point. It collects marker
 * ranges from three FillerClassifier patterns and merges them. Each merged marker that is not
 * inside an open quote is then checked against its sentence, and the first acceptable token pair
 * is turned into a CorrectionSpan. isPunctuation and isSentenceBreak supply the character classes
 * used for gaps, trimming and sentence bounds, and the static patterns decide which tokens can be
 * compared. No state is kept between calls.
 */
package app.rewrite;

import app.voiceinput.VoiceInputUtils;
import collections.CollectionUtils;
import collections.IterableUtils;
import collections.ListUtils;
import collections.MapFactory;
import collections.SetFactory;
import spelling.hints.RankComparator;
import intervals.RangeUtils;
import iterators.ReversedIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import ranges.CodePointRange;
import ranges.IntRangeIterator;
import sequences.FilteredSequence;
import kotlin.sequences.Sequence;
import sequences.SequenceUtils;
import text.MatchGroups;
import text.Regex;
import text.RegexMatch;
import text.StringMatchers;
import strings.StringUtils;
import kotlin.Pair;

public final class SpokenTextCleaner {
    // Opening quote mapped to its closing quote
    public static final Object PUNCTUATION_PAIRS = MapFactory.mapOf(new Pair[]{
            new Pair('“', '”'), new Pair('‘', '’'), new Pair('「', '」'),
            new Pair('『', '』'), new Pair('"', '"'), new Pair('\'', '\''), new Pair('`', '`')});
    /**
     * Matched against the normalized marker. An otherwise accepted pair is dropped when this
     * matches, unless a shared head anchored the replacement.
     */
    public static final Regex FILLER_PATTERN = new Regex("i\\s+mean", 0);
    /**
     * Also appended to TOKEN_PATTERN so these words become tokens. Two tokens that both match it
     * in full are accepted as a replacement pair.
     */
    public static final Regex TIME_WORD_PATTERN = new Regex(
            "(?:(?:上|下|本|这)?(?:周|星期)[一二三四五六日天]|上午|下午|中午|晚上)");
    /**
     * Tokens are words that start with an ASCII letter, digit runs joined by the listed date, time
     * or separator characters with an optional trailing unit, or time words. Only such tokens are
     * paired across a marker. Example: in "3.5" the '.' separator joins both digit runs into one
     * token.
     */
    public static final Regex TOKEN_PATTERN =
            new Regex("[A-Za-z][A-Za-z0-9_+.-]*|[0-9]+(?:(?:[年月日号时点分秒]|[./:-])[0-9]+)*(?:[年月日号时点分秒度])?|"
                    .concat(TIME_WORD_PATTERN.nativePattern.pattern()));

    /**
     * Used for merge gaps, marker trimming, quote-free rest text and particle skipping. '.' always
     * counts here, unlike in isSentenceBreak.
     */
    public static boolean isPunctuation(char c) {
        return VoiceInputUtils.isWhitespace(c) || StringUtils.containsChar("，,。.!?！？、；;：:", c);
    }

    /**
     * index must be a valid position in text, since charAt is called on it directly. Colons, the
     * enumeration comma and plain spaces never end a sentence here, while a newline does.
     */
    public static boolean isSentenceBreak(String text, int index) {
        if (StringUtils.containsChar("，,。!?！？；;\n", text.charAt(index))) {
            return true;
        }
        // A period ends a sentence only at the end of the text or before whitespace, so "3.5" or
        // "v1.2" stay inside one sentence.
        if (text.charAt(index) == '.') {
            Character nextChar = StringUtils.charAtOrNull(index + 1, text);
            if (nextChar == null || VoiceInputUtils.isWhitespace(nextChar)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns source itself when no candidate is found. Otherwise it returns a string of the same
     * length in which each removed position holds a space, so indexes still line up with source.
     */
    public static String clean(String source) {
        String result = source;
        // Each FillerClassifier pattern is scanned over the whole source and its matches are
        // mapped to ranges by a RuleMatcher. The second and third results also pass through a
        // FilteredSequence with another RuleMatcher before all three lists are joined.
        List timeRanges = SequenceUtils.toList(
                SequenceUtils.map(FillerClassifier.negationAfterPunct.findAll(0, source), new RuleMatcher(16)));
        Sequence dateRanges = SequenceUtils.map(FillerClassifier.negationStutter.findAll(0, source), new RuleMatcher(23));
        RuleMatcher dateFilter = new RuleMatcher(24);
        ArrayList withDates = CollectionUtils.plus(timeRanges,
                SequenceUtils.toList(new FilteredSequence(dateRanges, true, dateFilter)));
        Sequence numberRanges = SequenceUtils.map(FillerClassifier.englishRetraction.findAll(0, source), new RuleMatcher(17));
        RuleMatcher numberFilter = new RuleMatcher(18);
        // The merge below only compares each range with the last kept one, so it relies on the
        // order RankComparator gives to bring neighbouring ranges together.
        List sortedRanges = CollectionUtils.sortedWith(CollectionUtils.plus(withDates,
                SequenceUtils.toList(new FilteredSequence(numberRanges, true, numberFilter))), new RankComparator(15));

        // Merge ranges that are adjacent or separated only by punctuation
        ArrayList protectedCodePoints = new ArrayList<>();
        Iterator iterator = sortedRanges.iterator();
        while (iterator.hasNext()) {
            CodePointRange range = (CodePointRange) iterator.next();
            CodePointRange last = (CodePointRange) CollectionUtils.lastOrNull(protectedCodePoints);
            // A range is folded into the last kept range when it starts at or before the position
            // just after it, or when only punctuation lies between them. Otherwise it is kept as a
            // new range. Example: kept 3..4 and next 6..7 with a comma at 5 gives 3..7.
            merge: {
                if (last != null) {
                    int rangeStart = range.first;
                    int lastEnd = last.last;
                    int gapStart = lastEnd + 1;
                    // Touching or overlapping ranges skip the gap scan and merge directly.
                    if (rangeStart > gapStart) {
                        String gap = source.substring(gapStart, rangeStart);
                        for (int i = 0; i < gap.length(); i++) {
                            if (!isPunctuation(gap.charAt(i))) {
                                break merge;
                            }
                        }
                    }
                    int lastIndex = ListUtils.lastIndex(protectedCodePoints);
                    // Math.max keeps the farther end when one range lies inside the other, so 3..9
                    // followed by 5..6 stays 3..9.
                    int mergedEnd = Math.max(lastEnd, range.last);
                    int mergedStart = last.first;
                    protectedCodePoints.set(lastIndex, new CodePointRange(mergedStart, mergedEnd, 1));
                    continue;
                }
            }
            protectedCodePoints.add(range);
        }

        ArrayList candidates = new ArrayList<>();
        for (CodePointRange range : (ArrayList<CodePointRange>) protectedCodePoints) {
            int end = range.last;
            // Closing quotes still expected up to the end of this range
            ArrayList stack = new ArrayList<>();
            // Only the source up to this range's last position is scanned, so quotes that open
            // after the marker do not count.
            String prefix = StringUtils.take(source, end + 1);
            // i walks prefix and index walks source. Both advance together and stay equal because
            // prefix is the start of source, which lets neighbours be read beyond the prefix end.
            int i = 0;
            int index = 0;
            while (i < prefix.length()) {
                char current = prefix.charAt(i);
                int nextIndex = index + 1;
                Character prev;
                Character next;
                // An apostrophe between two letters is not a quote
                if (current != '\'' || (prev = StringUtils.charAtOrNull(index - 1, source)) == null
                        || !Character.isLetter(prev.charValue()) || (next = StringUtils.charAtOrNull(nextIndex, source)) == null
                        || !Character.isLetter(next.charValue())) {
                    // A character equal to the innermost expected closing mark pops it. Otherwise,
                    // an opening quote pushes its closing mark, so symmetric quotes such as '"'
                    // alternate between opening and closing.
                    Character expected = (Character) CollectionUtils.lastOrNull(stack);
                    if (expected == null || expected.charValue() != current) {
                        // Characters that are not opening quotes, including unexpected closing
                        // marks, leave the stack unchanged.
                        Character closing = (Character) ((Map) PUNCTUATION_PAIRS).get(current);
                        if (closing != null) {
                            stack.add(closing);
                        }
                    } else {
                        stack.remove(ListUtils.lastIndex(stack));
                    }
                }
                i++;
                index = nextIndex;
            }
            CorrectionSpan correctionSpan;
            found: {
                // If the stack still expects a closing mark, the marker sits inside an open quote
                // and yields no candidate.
                if (stack.isEmpty()) {
                    String matched = StringUtils.substringInRange(range, source);
                    int start = 0;
                    int trimmedEnd = matched.length() - 1;
                    // Two-phase trim: start first moves past leading punctuation, then lastFlag
                    // switches to moving trimmedEnd back over trailing punctuation. Example:
                    // "，不对，" trims to its two middle characters. An all-punctuation marker leaves
                    // start past trimmedEnd, giving an empty normalized.
                    for (boolean lastFlag = false; start <= trimmedEnd; ) {
                        boolean punctuation = isPunctuation(matched.charAt(!lastFlag ? start : trimmedEnd));
                        if (!lastFlag) {
                            if (punctuation) {
                                start++;
                            } else {
                                lastFlag = true;
                            }
                        } else if (punctuation) {
                            trimmedEnd--;
                        } else {
                            break;
                        }
                    }
                    // Lowercasing with Locale.ROOT keeps the later comparisons independent of the
                    // default locale.
                    String normalized = matched.subSequence(start, trimmedEnd + 1).toString().toLowerCase(Locale.ROOT);
                    int afterStart = range.last + 1;
                    Character nextChar = StringUtils.charAtOrNull(afterStart, source);
                    // A marker at the very end of source has nothing to compare with, so it yields
                    // no candidate.
                    if (nextChar != null) {
                        char nextValue = nextChar;
                        String rest = source.substring(afterStart);
                        int restLength = rest.length();
                        int k = 0;
                        CharSequence charSequence;
                        // restText is the text after the marker with leading punctuation skipped,
                        // or empty when only punctuation follows.
                        while (true) {
                            if (k >= restLength) {
                                charSequence = "";
                                break;
                            }
                            if (!isPunctuation(rest.charAt(k))) {
                                charSequence = rest.subSequence(k, rest.length());
                                break;
                            }
                            k++;
                        }
                        String restText = charSequence.toString();
                        check: {
                            // The marker goes on only if it lacks the listed two-character phrase,
                            // contains that phrase doubled, or restText starts with the listed
                            // character. A marker that has the single phrase and is not followed
                            // by that character yields no candidate.
                            if (!StringUtils.containsText(normalized, "不是", false)
                                    || StringUtils.containsText(normalized, "不是不是", false)
                                    || StringMatchers.startsWith(restText, "是", false)) {
                                int j = 0;
                                // One ASCII letter in the marker is enough to go on. A marker
                                // without any must be followed directly by punctuation, a digit or
                                // the listed character, or must contain one of the three doubled
                                // phrases; otherwise it is rejected.
                                while (true) {
                                    if (j >= normalized.length()) {
                                        if (!isPunctuation(nextValue) && !Character.isDigit(nextValue) && nextValue != '是'
                                                && !StringUtils.containsText(normalized, "不对不对", false)
                                                && !StringUtils.containsText(normalized, "不是不是", false)
                                                && !StringUtils.containsText(normalized, "错了错了", false)) {
                                            break check;
                                        }
                                        break;
                                    }
                                    char markerChar = normalized.charAt(j);
                                    if (Character.isLetter(markerChar) && markerChar < '\u0080') {
                                        break;
                                    }
                                    j++;
                                }
                                // The sentence around the marker runs back to just after the
                                // previous sentence break. It runs forward from the first
                                // non-punctuation character after the marker to the next break.
                                int markerStart = range.first;
                                int sentenceStart = markerStart;
                                while (sentenceStart > 0 && !isSentenceBreak(source, sentenceStart - 1)) {
                                    sentenceStart--;
                                }
                                // afterStart is advanced past punctuation so that afterText begins
                                // with content.
                                while (afterStart < source.length() && isPunctuation(source.charAt(afterStart))) {
                                    afterStart++;
                                }
                                int sentenceEnd = afterStart;
                                while (sentenceEnd < source.length() && !isSentenceBreak(source, sentenceEnd)) {
                                    sentenceEnd++;
                                }
                                // beforeText is trimmed only at its start, so it still ends
                                // exactly at markerStart. The removal offsets computed below
                                // depend on that.
                                String beforeText = StringUtils.trimStart(source.substring(sentenceStart, markerStart)).toString();
                                String afterText = source.substring(afterStart, sentenceEnd);

                                // A marker without ASCII letters that is repeated in the following text is no correction
                                int m = 0;
                                while (true) {
                                    if (m >= normalized.length()) {
                                        // Both sides are compared with punctuation removed, so a
                                        // comma or space inside the repeat does not hide it.
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (int k2 = 0; k2 < afterText.length(); k2++) {
                                            char afterChar = afterText.charAt(k2);
                                            if (!isPunctuation(afterChar)) {
                                                stringBuilder.append(afterChar);
                                            }
                                        }
                                        String afterTextNormalized = stringBuilder.toString();
                                        StringBuilder stringBuilder2 = new StringBuilder();
                                        for (int k3 = 0; k3 < normalized.length(); k3++) {
                                            char normalizedChar = normalized.charAt(k3);
                                            if (!isPunctuation(normalizedChar)) {
                                                stringBuilder2.append(normalizedChar);
                                            }
                                        }
                                        String full = stringBuilder2.toString();
                                        if (StringUtils.containsText(afterTextNormalized, full, false)) {
                                            break check;
                                        }
                                        break;
                                    }
                                    char markerChar = normalized.charAt(m);
                                    if (markerChar < '\u0080' && Character.isLetter(markerChar)) {
                                        break;
                                    }
                                    m++;
                                }

                                // Walk the tokens before the marker from last to first
                                List beforeTokens = SequenceUtils.toList(TOKEN_PATTERN.findAll(0, beforeText));
                                // The iterator is a ReversedIterator over a list iterator, and
                                // previous() on its delegate yields tokens from the one nearest
                                // the marker back to the first. The first token that produces a
                                // span ends the search.
                                Iterator tokenIterator = new MatchGroups(beforeTokens).iterator();
                                while (true) {
                                    ListIterator reversed = (ListIterator) ((ReversedIterator) tokenIterator).delegate;
                                    if (!reversed.hasPrevious()) {
                                        break;
                                    }
                                    RegexMatch token = (RegexMatch) reversed.previous();
                                    // tail is the text between the token and the marker. head is
                                    // everything in the sentence before the token.
                                    String tail = beforeText.substring(token.getRange().last + 1);
                                    String head = beforeText.substring(0, token.getRange().first);
                                    int exactPrefixBoundary;
                                    // When afterText starts with the same non-blank head, the
                                    // replacement is searched for just after that head. Example:
                                    // beforeText "use Java" has head "use " and token "Java";
                                    // afterText "use Kotlin" makes the search start at 4, which
                                    // finds "Kotlin".
                                    if (!StringUtils.isBlank(head) && StringMatchers.startsWith(afterText, head, true)) {
                                        exactPrefixBoundary = 1;
                                    } else {
                                        exactPrefixBoundary = 0;
                                    }
                                    // Without a shared head, the first token anywhere in afterText
                                    // is taken.
                                    RegexMatch replacement = TOKEN_PATTERN.find(exactPrefixBoundary != 0 ? head.length() : 0, afterText);
                                    candidate: {
                                        // If no token follows the marker, this token cannot be
                                        // paired, and the loop moves on to an earlier token.
                                        if (replacement != null) {
                                            int tailLength = tail.length();
                                            int p = 0;
                                            String particles;
                                            // Leading whitespace and modal particles of the tail
                                            while (true) {
                                                // particles is the leading run of tail made only of
                                                // whitespace and the listed particle characters. If
                                                // the whole tail is such a run, particles is the
                                                // whole tail and tailRest is empty.
                                                if (p >= tailLength) {
                                                    particles = tail;
                                                    break;
                                                }
                                                char tailChar = tail.charAt(p);
                                                if (!VoiceInputUtils.isWhitespace(tailChar)
                                                        && !StringUtils.containsChar("\u5440\u554a\u561b\u5427\u5462\u54e6\u54c8\u5457\u5566\u561e\u54c7\u5450\u54af\u8bf6\u6b38\u563f\u55e8\u54ce\u5509",
                                                        tailChar)) {
                                                    particles = tail.substring(0, p);
                                                    break;
                                                }
                                                p++;
                                            }
                                            String tailRest = StringUtils.drop(tail, particles.length());
                                            // Any other text between the token and the marker must
                                            // reappear at the end of what follows the replacement,
                                            // with that text's leading whitespace trimmed.
                                            // Otherwise the pair is rejected.
                                            if (tailRest.length() > 0) {
                                                String afterReplacement = afterText.substring(replacement.getRange().last + 1);
                                                if (!StringMatchers.endsWith(StringUtils.trimStart(afterReplacement).toString(), tailRest, true)) {
                                                    correctionSpan = null;
                                                    break candidate;
                                                }
                                            }
                                            // A marker that is exactly one of the two listed
                                            // phrases, has no punctuation at markerStart and has
                                            // no shared head needs a stricter match. The trimmed
                                            // text after the replacement must equal the trimmed
                                            // tailRest, so an empty tailRest requires nothing but
                                            // whitespace after the replacement.
                                            if (SetFactory.setOf(new String[]{"不对", "不是"}).contains(normalized)
                                                    && !isPunctuation(source.charAt(markerStart)) && exactPrefixBoundary == 0) {
                                                String afterReplacement = afterText.substring(replacement.getRange().last + 1);
                                                if (!StringMatchers.equalStrings(StringUtils.trim(afterReplacement).toString(),
                                                        StringUtils.trim(tailRest).toString(), true)) {
                                                    correctionSpan = null;
                                                    break candidate;
                                                }
                                            }
                                            // Tokens that are equal apart from case are no
                                            // correction.
                                            if (!token.getValue().equalsIgnoreCase(replacement.getValue())) {
                                                String leftToken = token.getValue();
                                                String rightToken = replacement.getValue();
                                                rejected: {
                                                    accepted: {
                                                        // When neither token starts with a digit, a pair of
                                                        // full time-word matches is accepted outright. So is
                                                        // a pair where both tokens yield terms from
                                                        // Acronyms.ACRONYMS.
                                                        if (!Character.isDigit(StringUtils.first(leftToken))
                                                                && !Character.isDigit(StringUtils.first(rightToken))) {
                                                            if (!TIME_WORD_PATTERN.matches(leftToken) || !TIME_WORD_PATTERN.matches(rightToken)) {
                                                                Set vocabulary = Acronyms.ACRONYMS;
                                                                if (TermExtractor.extractTerms(leftToken, vocabulary).isEmpty()
                                                                        || TermExtractor.extractTerms(rightToken, vocabulary).isEmpty()) {
                                                                    // Otherwise only two ASCII words after a shared head are accepted
                                                                    asciiCheck: {
                                                                        // Otherwise a shared head is required, and both
                                                                        // tokens must consist only of ASCII letters, as with
                                                                        // "Java" and "Kotlin". A digit, symbol or non-ASCII
                                                                        // character in either token rejects the pair.
                                                                        if (exactPrefixBoundary != 0) {
                                                                            for (int n = 0; n < leftToken.length(); n++) {
                                                                                char leftChar = leftToken.charAt(n);
                                                                                if (!Character.isLetter(leftChar)
                                                                                        || leftChar >= '\u0080') {
                                                                                    break asciiCheck;
                                                                                }
                                                                            }
                                                                            for (int n = 0; n < rightToken.length(); n++) {
                                                                                char rightChar = rightToken.charAt(n);
                                                                                if (!Character.isLetter(rightChar)
                                                                                        || rightChar >= '\u0080') {
                                                                                    break rejected;
                                                                                }
                                                                            }
                                                                            break accepted;
                                                                        }
                                                                    }
                                                                    break rejected;
                                                                }
                                                            }
                                                        } else {
                                                            // A token that starts with a digit can only be
                                                            // replaced by another token that starts with a
                                                            // digit.
                                                            if (!Character.isDigit(StringUtils.first(leftToken))
                                                                    || !Character.isDigit(StringUtils.first(rightToken))) {
                                                                break rejected;
                                                            }
                                                            // Numbers must share their non-digit parts
                                                            StringBuilder letters = new StringBuilder();
                                                            for (int n = 0; n < leftToken.length(); n++) {
                                                                char leftChar = leftToken.charAt(n);
                                                                if (!Character.isDigit(leftChar)) {
                                                                    letters.append(leftChar);
                                                                }
                                                            }
                                                            String lettersOnly = letters.toString();
                                                            StringBuilder letters2 = new StringBuilder();
                                                            for (int n = 0; n < rightToken.length(); n++) {
                                                                char rightChar = rightToken.charAt(n);
                                                                if (!Character.isDigit(rightChar)) {
                                                                    letters2.append(rightChar);
                                                                }
                                                            }
                                                            String lettersOnly2 = letters2.toString();
                                                            // Rejection needs both non-digit parts to be
                                                            // non-empty and different. Example: "3点" vs "4点"
                                                            // passes with equal parts, "3" vs "4点" passes
                                                            // because one part is empty, and "3点" vs "4号" is
                                                            // rejected.
                                                            if (!lettersOnly.equals(lettersOnly2) && lettersOnly.length() != 0
                                                                    && lettersOnly2.length() != 0) {
                                                                break rejected;
                                                            }
                                                        }
                                                    }
                                                    // A shared head anchors the replacement firmly
                                                    // enough to ignore the FILLER_PATTERN phrase inside
                                                    // the marker.
                                                    if (FILLER_PATTERN.containsMatchIn(normalized) && exactPrefixBoundary == 0) {
                                                        correctionSpan = null;
                                                        break candidate;
                                                    }
                                                    // Example: a token at 4..5 in a beforeText of
                                                    // length 6 ending at marker 16 gives removal 14..15.
                                                    int removalStart = token.getRange().first + markerStart - beforeText.length();
                                                    int removalEnd = token.getRange().last + markerStart - beforeText.length();
                                                    // The removal is inclusive at both ends and covers
                                                    // exactly the token's characters in source.
                                                    CodePointRange removal = new CodePointRange(removalStart, removalEnd, 1);
                                                    int q = 0;
                                                    CodePointRange particleRange;
                                                    // A particle range exists only when the leading run
                                                    // holds at least one particle; whitespace alone
                                                    // gives none. It starts right after the token and
                                                    // spans the whole run. Example: token end 5,
                                                    // beforeText starting at 10 in source, run length
                                                    // 2 gives until(16, 18).
                                                    while (true) {
                                                        if (q >= particles.length()) {
                                                            particleRange = null;
                                                            break;
                                                        }
                                                        if (StringUtils.containsChar("\u5440\u554a\u561b\u5427\u5462\u54e6\u54c8\u5457\u5566\u561e\u54c7\u5450\u54af\u8bf6\u6b38\u563f\u55e8\u54ce\u5509",
                                                                particles.charAt(q))) {
                                                            int particleStart = token.getRange().last + markerStart - beforeText.length() + 1;
                                                            int particleOffset = token.getRange().last + markerStart - beforeText.length() + 1;
                                                            particleRange = RangeUtils.until(particleStart, particles.length() + particleOffset);
                                                            break;
                                                        }
                                                        q++;
                                                    }
                                                    // Building a span breaks out of candidate and then
                                                    // out of found, which stops the token loop for this
                                                    // range.
                                                    correctionSpan = new CorrectionSpan(removal, particleRange);
                                                    break candidate;
                                                }
                                                // Reached when any compatibility check above takes
                                                // the rejected label. The loop then tries an earlier
                                                // token.
                                                correctionSpan = null;
                                            } else {
                                                correctionSpan = null;
                                            }
                                        } else {
                                            correctionSpan = null;
                                        }
                                    }
                                    if (correctionSpan != null) {
                                        break found;
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path that does not leave found with a span ends here: quoted ranges,
                // markers at the end of source, failed marker checks and exhausted tokens.
                correctionSpan = null;
            }
            if (correctionSpan != null) {
                candidates.add(correctionSpan);
            }
        }

        // Only the removal range of each candidate is collected here.
        int capacity = IterableUtils.sizeOrDefault(candidates, 10);
        ArrayList removalRanges = new ArrayList<>(capacity);
        Iterator candidateIterator = candidates.iterator();
        while (candidateIterator.hasNext()) {
            removalRanges.add(((CorrectionSpan) candidateIterator.next()).removal);
        }
        if (!removalRanges.isEmpty()) {
            // Positions are overwritten with spaces rather than deleted, so overlapping removals
            // are harmless and the result keeps the length of source.
            char[] chars = source.toCharArray();
            for (CodePointRange removal : (ArrayList<CodePointRange>) removalRanges) {
                IntRangeIterator positions = removal.iterator();
                while (positions.hasNext()) {
                    chars[positions.nextInt()] = ' ';
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
