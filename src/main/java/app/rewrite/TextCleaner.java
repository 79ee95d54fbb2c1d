/*
 * Removes a trailing sentence-end mark from rewritten text when the scene contract or the
 * following committed text calls for it. Marks that fall inside protected ranges or inline code,
 * or that end a real sentence, are kept. applyCleanup and cleanForPrompt read the scene contract's
 * terminalPeriodPolicy and dispatch to one of two paths. trimTrailingPeriod handles only the last
 * mark in the text, while stripSceneDirections cuts trailing marks line by line through
 * stripLineEnd. Both paths test each mark with isSentenceBoundary, and cleanForPrompt can also
 * drop the mark itself after classifying the next committed text with the static word sets and
 * patterns.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import collections.ArrayFactory;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import ranges.CodePointRange;
import ranges.IndexInterval;
import sequences.MatchIterator;
import sequences.MatchSequence;
import text.Regex;
import text.RegexMatch;
import strings.StringUtils;
import chars.CharChecks;
import app.voiceinput.VoiceInputUtils;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class TextCleaner {
    /**
     * Lower-case words that keep their period in trimTrailingPeriod when the next text repeats the
     * word with a period, as with 'Dr.' followed by 'dr.'.
     */
    public static final Set abbreviations = ArrayFactory.toSet(new String[]{"dr", "mr", "mrs", "ms", "prof", "rev", "sr", "jr"});
    /**
     * Matches a line holding only a period between optional spaces or tabs. isSentenceBoundary
     * keeps a period that has no word before it when the next text contains such a line.
     */
    public static final Regex blankLinePeriodPattern = new Regex("(?m)^[ \\t]*\\.[ \\t]*$");
    /**
     * Matches spaces or tabs and then a period that is not followed by a letter, digit or any of _
     * . / \ + -, so ' .txt' or ' .5' does not count.
     */
    public static final Regex spacePeriodPattern = new Regex("[ \\t]+\\.(?![A-Za-z0-9_./\\\\+\\-])");
    /**
     * The two marks treated as sentence ends: the ASCII period and one non-ASCII code point.
     */
    public static final Set sentenceEndPunctuation = ArrayFactory.toSet(new Character[]{'.', 12290});
    /**
     * Characters that normalizeOrNull passes to stripChars: whitespace, both sentence-end marks,
     * ASCII quotes and four non-ASCII code points.
     */
    public static final char[] trimChars = {' ', '\t', '\n', '\r', '.', 12290, '\"', '\'', 8220, 8221, 8216, 8217};
    /**
     * Any one of these in the next text marks it as more than a short reply in cleanForPrompt.
     */
    public static final Regex sentenceBoundaryPattern = new Regex("[。.!?！？；;：:\\n\\r]");
    public static final Regex digitPattern = new Regex("\\d");
    public static final Regex latinLetterPattern = new Regex("[A-Za-z]");
    /**
     * Work and technical terms that disqualify a reply on the CleanTidyV3 path of cleanForPrompt.
     */
    public static final Regex technicalTermPattern = new Regex("(正式|报告|公告|发布|上线|测试|接口|数据库|代码|版本|需求|配置|策略|模型|任务|文档|说明|总结|计划|部署|评审|审查|验收|复盘|排期|方案|汇报|provider|llm|asr|api|debug|dogfood)", 0);
    /**
     * Compared against the whole lower-cased reply, so 'Thanks' matches but 'thanks a lot' does
     * not.
     */
    public static final Set acknowledgementWords = ArrayFactory.toSet(new String[]{"ok", "okay", "yes", "no", "thanks", "thank you", "got it", "sure", "done"});
    /**
     * Compared with the reply exactly, without case folding.
     */
    public static final Set chineseAcknowledgements = ArrayFactory.toSet(new String[]{"好", "好的", "好呀", "好啊", "收到", "收到啦", "明白", "明白了", "知道了", "可以", "可以的", "没问题", "行", "行的", "对", "嗯", "嗯嗯", "哦", "哦哦", "谢谢", "谢谢你", "辛苦了", "早安", "晚安", "我到了", "到了", "在路上", "等一下", "稍等", "马上"});
    /**
     * Anchored to the whole reply: an optional time word or subject, an optional degree word, up
     * to four CJK ideographs, and then one state word such as 累 or 开心.
     */
    public static final Regex chineseFatiguePattern = new Regex("^(今天|明天|昨天|我|现在)?(有点|有些|不太|挺|太|好)?[\\u4e00-\\u9fff]{0,4}(累|困|忙|冷|热|饿|烦|疼|开心|难受|舒服|好了)$");
    /**
     * Scanned by containsTechnicalWord; the set mixes non-ASCII terms with lower-case ASCII terms.
     */
    public static final Set technicalWords = ArrayFactory.toSet(new String[]{"接口", "返回", "发布", "测试", "合并", "线上", "数据库", "代码", "bug", "pr", "api", "http", "token", "provider", "llm", "asr", "sdk", "jdk", "gradle", "compose", "android", "github", "issue", "login"});

    /**
     * Returns true as soon as any entry of technicalWords occurs in text as a substring, not as a
     * whole word. ASCII entries are lower-cased and searched in the lower-cased text, so 'API'
     * matches 'api'. Entries containing a non-ASCII character are searched in text as given.
     */
    public static boolean containsTechnicalWord(String text) {
        // Lower-cased once with Locale.ROOT, so ASCII entries compare without locale effects.
        String lowerCase = text.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Set set = technicalWords;
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                String word = (String) it.next();
                boolean found;
                // Index of the first non-ASCII character, or -1 if the word is plain ASCII.
                int i = 0;
                while (true) {
                    if (i >= word.length()) {
                        i = -1;
                        break;
                    }
                    if (word.charAt(i) > 127) {
                        break;
                    }
                    i++;
                }
                // i >= 0 means the word contains a non-ASCII character, so it is searched without
                // case folding.
                if (i >= 0) {
                    found = StringUtils.contains(text, word, false);
                } else {
                    String lowerCase2 = word.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    found = StringUtils.contains(lowerCase, lowerCase2, false);
                }
                if (found) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Acts only for a Normal rewrite in Clean output that has a composed text; any other
     * combination returns text unchanged. The scene contract's terminalPeriodPolicy then picks the
     * path by ordinal. Ordinal 0 strips trailing marks on every line, ordinal 1 removes at most
     * the final mark, and any other ordinal leaves text as is. protectedRanges is passed on to
     * both paths.
     */
    public static String applyCleanup(String text, RewriteMode mode, OutputMode format, ComposedText composedText, String nextCommittedText, List protectedRanges) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mode, "kind");
        Intrinsics.checkNotNullParameter(format, "mode");
        if (mode == RewriteMode.Normal && format == OutputMode.Clean && composedText != null) {
            int ordinal = SceneContracts.contractFor(composedText).terminalPeriodPolicy.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    return text;
                }
                return trimTrailingPeriod(text, nextCommittedText, protectedRanges);
            }
            return stripSceneDirections(text, nextCommittedText, protectedRanges);
        }
        return text;
    }

    /**
     * Returns true when text, after trimming and dropping one trailing sentence-end mark, is
     * non-blank and contains none of the listed break characters: slashes, periods, other sentence
     * punctuation, newlines, backticks or quotes. For example, 'hello.' becomes 'hello' and
     * passes, 'a/b' fails, and '.' alone is blank after the drop and fails.
     */
    public static boolean isSimpleSentence(String text) {
        boolean hasBreak;
        String trimmed = StringUtils.trim(text).toString();
        if (CollectionUtils.contains(sentenceEndPunctuation, StringUtils.lastOrNull(trimmed))) {
            trimmed = StringUtils.dropLast(trimmed, 1);
        }
        if (StringUtils.isBlank(trimmed)) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= trimmed.length()) {
                hasBreak = false;
                break;
            } else {
                if (StringUtils.containsChar("/\\.。!?！？；;：:\n\r`\"'“”‘’「」『』", trimmed.charAt(i))) {
                    hasBreak = true;
                    break;
                }
                i++;
            }
        }
        return !hasBreak;
    }

    /**
     * Returns true when the mark at index i must stay. Inside inline code any character stays.
     * Outside it only a '.' can stay, and a '.' next to another '.' always stays, as in '...'. A
     * lone '.' with no next text returns false, and so does one written directly after a non-space
     * character, as in 'done.'. What remains is a period set apart by whitespace, which stays only
     * if the next text repeats the same word followed by ' .'.
     */
    public static boolean isSentenceBoundary(int i, String text, String nextCommittedText) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (RewriteGuards.isInsideInlineCode(text, i)) {
            return true;
        }
        if (text.charAt(i) != '.') {
            return false;
        }
        int i2 = i - 1;
        Character previous = StringUtils.charAtOrNull(i2, text);
        if (previous == null || previous.charValue() != '.') {
            Character next = StringUtils.charAtOrNull(i + 1, text);
            if (next == null || next.charValue() != '.') {
                if (nextCommittedText == null) {
                    return false;
                }
                if (i > 0) {
                    if (!CharChecks.isWhitespace(text.charAt(i2))) {
                        return false;
                    }
                }
                // Takes the line holding the period, from just after the previous newline up to i;
                // with no earlier newline the start is 0. After the end is trimmed, the part after
                // the last whitespace is the word before the period.
                String substring = text.substring(StringUtils.lastIndexOf(text, '\n', i2, 4) + 1, i);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                String lastWord = StringUtils.trimEnd(substring).toString();
                for (int index = StringUtils.lastIndex(lastWord); -1 < index; index--) {
                    if (CharChecks.isWhitespace(lastWord.charAt(index))) {
                        lastWord = lastWord.substring(index + 1);
                        Intrinsics.checkNotNullExpressionValue(lastWord, "substring(...)");
                        break;
                    }
                }
                // There is no word before the period, as on a line holding just ' .'. The period
                // stays only if the next text has a line that is only a period.
                if (lastWord.length() == 0) {
                    return blankLinePeriodPattern.containsMatchIn(nextCommittedText);
                }
                // The period stays when the same word is directly followed by " ." in the next text.
                MatchSequence matches = TermPatterns.buildTermPattern(lastWord, false).findAllFrom(0, nextCommittedText);
                MatchIterator matchIterator = new MatchIterator(matches);
                while (matchIterator.hasNext()) {
                    RegexMatch regexMatch = (RegexMatch) matchIterator.next();
                    RegexMatch periodMatch = spacePeriodPattern.findFrom(regexMatch.range().last + 1, nextCommittedText);
                    if (periodMatch == null) {
                        continue;
                    }
                    IndexInterval periodRange = periodMatch.range();
                    if (periodRange == null) {
                        continue;
                    }
                    if (periodRange.first == regexMatch.range().last + 1) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Trims text, passes it with a copy of trimChars to stripChars, and trims again. Returns null
     * for null or blank input, or when the result is blank.
     */
    public static String normalizeOrNull(String text) {
        if (text != null && !StringUtils.isBlank(text)) {
            String trimmed = StringUtils.trim(text).toString();
            char[] cArr = trimChars;
            String stripped = StringUtils.trim(StringUtils.stripChars(trimmed, Arrays.copyOf(cArr, cArr.length))).toString();
            if (!StringUtils.isBlank(stripped)) {
                return stripped;
            }
        }
        return null;
    }

    /**
     * Removes the final sentence-end mark of text for prompt use, returning the rest trimmed, or
     * returns text unchanged. Scene policies are checked before the reply heuristics. A contract
     * with policy ordinal 1, ordinal 2 or StripForScene therefore decides alone, and
     * skipSceneCleanup then simply returns text. Protected ranges are always empty on these paths.
     */
    public static String cleanForPrompt(String text, String nextCommittedText, ComposedText composedText, RewriteMode mode, RenderingProfile promptStrategy, OutputMode format, boolean skipSceneCleanup) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mode, "kind");
        Intrinsics.checkNotNullParameter(format, "mode");
        Intrinsics.checkNotNullParameter(promptStrategy, "promptStrategy");
        // Mode ordinal 0 goes on only in Clean format, ordinal 1 goes on in any format, and every
        // other mode returns text.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return text;
            }
        } else if (format != OutputMode.Clean) {
            return text;
        }
        String trimmed = StringUtils.trim(text).toString();
        if (trimmed.length() == 0) {
            return text;
        }
        RewriteMode rewriteMode = RewriteMode.Normal;
        EmptyList emptyList = EmptyList.INSTANCE;
        if (mode == rewriteMode && composedText != null) {
            int ordinal2 = SceneContracts.contractFor(composedText).terminalPeriodPolicy.ordinal();
            if (ordinal2 == 1) {
                return skipSceneCleanup ? text : trimTrailingPeriod(text, nextCommittedText, emptyList);
            } else if (ordinal2 == 2) {
                return text;
            }
        }
        RewriteMode rewriteMode2 = RewriteMode.Translation;
        if (mode != rewriteMode2 && format == OutputMode.Clean && composedText != null && SceneContracts.contractFor(composedText).terminalPeriodPolicy == SceneStripMode.StripForScene) {
            return skipSceneCleanup ? text : stripSceneDirections(text, nextCommittedText, emptyList);
        }
        // From here on only a final sentence-end mark is removed; text that does not end in one
        // comes back unchanged.
        Character lastChar = StringUtils.last(trimmed);
        if (!sentenceEndPunctuation.contains(lastChar)) {
            return text;
        }
        // Translation keeps the mark when the trimmed text is longer than 10 characters, while
        // 'Thanks.' (7 characters) loses it.
        if (mode == rewriteMode2) {
            if (trimmed.length() > 10) {
                return text;
            }
        } else {
            boolean isTidyV3 = promptStrategy == RenderingProfile.CleanTidyV3;
            String reply = normalizeOrNull(nextCommittedText);
            // Short casual replies such as acknowledgements always drop the trailing period.
            boolean isCasualReply = false;
            // The reply qualifies only if it has at most 12 characters and no boundary mark, digit
            // or technical word. For example, the reply 'OK' lower-cases to 'ok', which is an
            // acknowledgement, so 'Sure.' becomes 'Sure'.
            if (reply != null && reply.length() <= 12 && !sentenceBoundaryPattern.containsMatchIn(reply) && !digitPattern.containsMatchIn(reply) && !containsTechnicalWord(reply)) {
                Locale locale = Locale.ROOT;
                String lowerCase = reply.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                isCasualReply = acknowledgementWords.contains(lowerCase) || chineseAcknowledgements.contains(reply) || chineseFatiguePattern.containsMatchIn(reply);
            }
            // Other replies drop the mark only under CleanTidyV3. The reply must then have at most
            // 18 characters and no Latin letter, digit, boundary mark, technical word or technical
            // term. A missing reply keeps the mark.
            if (!isCasualReply) {
                if (!isTidyV3) {
                    return text;
                }
                String reply2 = normalizeOrNull(nextCommittedText);
                if (reply2 == null || reply2.length() > 18 || sentenceBoundaryPattern.containsMatchIn(reply2) || digitPattern.containsMatchIn(reply2) || latinLetterPattern.containsMatchIn(reply2) || containsTechnicalWord(reply2) || technicalTermPattern.containsMatchIn(reply2)) {
                    return text;
                }
            }
        }
        // Drops the last character of the trimmed text, which is the mark, then trims the end.
        // Leading and trailing whitespace of the input are not kept.
        return StringUtils.trimEnd(StringUtils.dropLast(trimmed, 1)).toString();
    }

    /**
     * Splits text on '\n', runs stripLineEnd on each line in order with a shared offset and change
     * flag, and rejoins the lines with '\n'. If no line was cut, the original text is returned
     * untouched, so surrounding whitespace is trimmed only when something changed.
     */
    public static String stripSceneDirections(String text, String nextCommittedText, List protectedRanges) {
        // holder is the absolute index where the current line starts. stripLineEnd advances it by
        // the line length plus one for the newline, so the lines must be handled in order.
        Ref.IntRef holder = new Ref.IntRef();
        Ref.BooleanRef completionFlag = new Ref.BooleanRef();
        String joined = CollectionUtils.joinToString(StringUtils.split(text, new char[]{'\n'}), "\n", null, null, line -> stripLineEnd(holder, protectedRanges, text, nextCommittedText, completionFlag, (String) line), 30);
        if (completionFlag.element) {
            return StringUtils.trim(joined).toString();
        }
        return text;
    }

    /**
     * One line of stripSceneDirections: drops trailing sentence-end punctuation, unless the mark
     * is inside a protected range or ends a sentence. contextCheck holds where the line starts in
     * the whole text; changed is set when the line was cut.
     */
    public static String stripLineEnd(Ref.IntRef contextCheck, List protectedRanges, String paragraphs, String newText, Ref.BooleanRef changed, String paragraph) {
        int trimmedLength;
        int end = trimmedLength = L3.q_2.u1(paragraph).toString().length();
        // Repeats while the new last character is a sentence-end mark. For 'go .', the '.' at 3
        // passes the checks, current walks back over the space to 2, and the line becomes 'go'.
        while (end > 0) {
            int cursorIndex = end - 1;
            if (TextCleaner.sentenceEndPunctuation.contains(paragraph.charAt(cursorIndex))) {
                // Converts the index within the line to an index in the whole text, which is what
                // protectedRanges and isSentenceBoundary use.
                int cursorAbsolute = contextCheck.element + cursorIndex;
                boolean hit = false;
                if (protectedRanges == null || !protectedRanges.isEmpty()) {
                    Iterator iterator = protectedRanges.iterator();
                    while (iterator.hasNext()) {
                        CodePointRange range = (CodePointRange) iterator.next();
                        // Ranges are inclusive at both ends. A mark inside any range ends the loop
                        // and keeps the rest of the line.
                        if (cursorAbsolute <= range.last && range.first <= cursorAbsolute) {
                            hit = true;
                            break;
                        }
                    }
                }
                if (hit) break;

                Set abbreviations = TextCleaner.abbreviations;
                if (TextCleaner.isSentenceBoundary(cursorAbsolute, paragraphs, newText)) {
                    break;
                }

                // Drop the punctuation mark and any whitespace before it
                int current = end - 1;
                for (; current > 0; current = current - 1) {
                    if (!VoiceInputUtils.isWhitespace(paragraph.charAt(current - 1))) {
                        break;
                    }
                }
                end = current;
            } else {
                break;
            }
        }

        // Advanced for every line, changed or not, so the absolute indices of the next line stay
        // right.
        contextCheck.element += paragraph.length() + 1;

        String substring = paragraph;
        // An end below trimmedLength means at least one mark was cut. The line is truncated there,
        // and the flag tells stripSceneDirections to use the joined result.
        if (end != trimmedLength) {
            changed.element = true;
            substring = paragraph.substring(0, end);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        }

        return substring;
    }

    /**
     * Removes at most one character: the last non-whitespace character, when it is a sentence-end
     * mark. Any whitespace after it is kept. The mark stays when it is at index 0, when there is
     * no next text, when it lies inside a protected range, or when isSentenceBoundary says so.
     * Otherwise both the text and the next text must be simple sentences.
     */
    public static String trimTrailingPeriod(String text, String nextCommittedText, List protectedRanges) {
        // Find the last non-whitespace character.
        int index = text.length() - 1;
        int i = -1;
        if (index >= 0) {
            while (true) {
                int i2 = index - 1;
                if (!CharChecks.isWhitespace(text.charAt(index))) {
                    i = index;
                    break;
                }
                if (i2 < 0) {
                    break;
                }
                index = i2;
            }
        }
        // i <= 0 covers empty or all-whitespace text, where i stays -1, and a text whose only mark
        // is its first character.
        if (i <= 0 || !sentenceEndPunctuation.contains(Character.valueOf(text.charAt(i))) || nextCommittedText == null) {
            return text;
        }
        if (!protectedRanges.isEmpty()) {
            Iterator it = protectedRanges.iterator();
            while (it.hasNext()) {
                CodePointRange codePointRange = (CodePointRange) it.next();
                int i3 = codePointRange.first;
                if (i <= codePointRange.last && i3 <= i) {
                    return text;
                }
            }
        }
        if (isSentenceBoundary(i, text, nextCommittedText)) {
            return text;
        }
        // A non-'.' mark, or a '.' after a CJK ideograph, is removed directly. A '.' after
        // anything else must pass the single-word test below.
        if (isSimpleSentence(text) && isSimpleSentence(nextCommittedText)) {
            if (text.charAt(i) == '.') {
                Character previous = StringUtils.charAtOrNull(i - 1, text);
                // A period right after a CJK ideograph is always dropped.
                boolean afterCjk = previous != null
                        && (('\u4e00' <= previous && previous < '\ua000') || ('\u3400' <= previous && previous < '\u4dc0'));
                if (!afterCjk) {
                    String substring = text.substring(0, i);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    String before = StringUtils.trim(substring).toString();
                    String next = StringUtils.trim(nextCommittedText).toString();
                    String nextWord = StringUtils.trimEnd(StringUtils.removeSuffix(StringUtils.removeSuffix(next, "."), "。")).toString();
                    if (before.length() <= 0) {
                        return text;
                    }
                    // Only a single word of ASCII letters qualifies, so 'Hello world' has a space
                    // and keeps its period.
                    for (int i4 = 0; i4 < before.length(); i4++) {
                        char charAt = before.charAt(i4);
                        if (('A' > charAt || charAt >= '[') && ('a' > charAt || charAt >= '{')) {
                            return text;
                        }
                    }
                    // The word must equal the next text ignoring case, after one trailing period
                    // mark of each kind is removed from it. For example, 'Hello.' followed by
                    // 'hello' becomes 'Hello'.
                    if (!before.equalsIgnoreCase(nextWord)) {
                        return text;
                    }
                    // When the next text ends in '.', listed abbreviations keep their period, so
                    // 'Dr.' followed by 'dr.' is unchanged.
                    if (StringUtils.endsWith(next, '.')) {
                        String lowerCase = before.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        if (abbreviations.contains(lowerCase)) {
                            return text;
                        }
                    }
                }
            }
            // Cuts only the mark at i; any whitespace after it stays.
            return StringUtils.removeRange(text, i, i + 1).toString();
        }
        return text;
    }
}
