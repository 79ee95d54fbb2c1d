/*
 * Static helpers that clean up generated Markdown text line by line, mainly by dropping an opening
 * or closing boilerplate line that the source lines never contained. removeBoilerplate drives the
 * work. It finds the first or last non-blank line with isBlankLine, which is built on
 * trimWhitespace. It skips lines that markCodeBlockLines marks as code or that start with Markdown
 * syntax. It then tests the line against the preamble or postscript patterns, limits its length
 * with segmentGraphemes, and compares it with the source through normalizeForComparison. The
 * pattern lists are built once in the static initializer and shared by every call.
 */
package app.quicknote2;

import android.icu.lang.UCharacter;
import android.icu.text.BreakIterator;

import app.collections.CollectionMapper;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import builders.CorrectionChanges;
import app.text.StringMatchers;
import strings.StringUtils;
import app.ui2.ComposeUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public abstract class MarkdownTextUtils {

    public static final L3.n_2 codeFencePattern = new L3.n_2("^```[A-Za-z0-9_-]*\\z");
    /**
     * Whole line of three or more of one character, '-', '*' or '_', with nothing between them.
     * Callers pass trimmed text, so surrounding tabs and spaces do not matter.
     */
    public static final L3.n_2 thematicBreakPattern = new L3.n_2("^(-{3,}|\\*{3,}|_{3,})\\z");
    /**
     * Line that begins with an identifier-like key, optional tabs or space separators, and a
     * colon, as in "title: x". The caller passes the untrimmed line, so an indented key line does
     * not qualify.
     */
    public static final L3.n_2 frontMatterKeyPattern = new L3.n_2("^[A-Za-z_][A-Za-z0-9_-]*[\\t\\p{Zs}]*:");
    /**
     * Markdown-looking starts: heading, quote, table pipe, backtick, bullet and numbered-item
     * characters, including digits followed by '.', ')' or certain full-width punctuation.
     * removeBoilerplate never removes a line this pattern accepts.
     */
    public static final L3.n_2 markdownPrefixPattern = new L3.n_2("^([#>|`*+\\-]|[0-9]+[.)\u3001]|\uff08[0-9]+\uff09|[0-9]+\uff09)");
    public static final L3.n_2 listMarkerPattern = new L3.n_2("^[\\t\\p{Zs}]*(#{1,6}[\\t\\p{Zs}]+|[-*+][\\t\\p{Zs}]+|[0-9]+[.)][\\t\\p{Zs}]+)?");
    public static final L3.n_2 uncertaintyMarkPattern = new L3.n_2("\u3014(\u6240\u6307|\u4eba\u540d|\u5730\u540d|\u6570\u5b57|\u91d1\u989d|\u65f6\u95f4|\u65e5\u671f|\u540d\u79f0|\u672f\u8bed|\u539f\u8bcd|\u8bf4\u8bdd\u4eba|\u6b64\u5904)?(\u5f85\u786e\u8ba4|\u5f85\u6838\u5b9e|\u5b58\u7591|\u4e0d\u786e\u5b9a|\u542c\u4e0d\u6e05|\u672a\u542c\u6e05)\u3015");
    public static final ArrayList preamblePatterns;
    public static final ArrayList postscriptPatterns;
    public static final int emojiPresentationProperty;
    public static final int emojiProperty;
    public static final L3.n_2 punctuationPattern;

    static {
        // Each source is anchored with ^ and \z, so a pattern can only accept an entire trimmed
        // line. The preamble set holds two patterns and the postscript set holds four.
        Iterable preambleSources = ListUtils.arrayAsList(new String[]{"^(\u597d\u7684|\u597d|\u5f53\u7136)?[\uff0c,]?[\\t\\p{Zs}]*(\u4ee5\u4e0b|\u4e0b\u9762)(\u662f|\u4e3a)(\u4e3a\u4f60|\u4e3a\u60a8|\u4f60\u7684|\u60a8\u7684)?(\u6574\u7406\u540e|\u6574\u7406\u597d|\u6574\u7406\u8fc7|\u7ecf\u8fc7\u6574\u7406)\u7684(\u6587\u7a3f|\u6587\u6863|\u5185\u5bb9|\u7b14\u8bb0|\u7a3f\u5b50|\u8981\u70b9|\u7eaa\u8981|\u4f1a\u8bae\u7eaa\u8981|\u6210\u7a3f|\u7ed3\u679c|\u7248\u672c|\u884c\u52a8\u6e05\u5355)[\uff1a:]\\z",
                "^(\u8fd9\u662f|\u8fd9\u91cc\u662f)(\u4e3a\u4f60|\u4e3a\u60a8|\u4f60\u7684|\u60a8\u7684)?(\u6574\u7406\u540e|\u6574\u7406\u597d|\u6574\u7406\u8fc7)\u7684(\u6587\u7a3f|\u6587\u6863|\u5185\u5bb9|\u7b14\u8bb0|\u7a3f\u5b50|\u8981\u70b9|\u7eaa\u8981|\u4f1a\u8bae\u7eaa\u8981|\u6210\u7a3f|\u7ed3\u679c|\u7248\u672c|\u884c\u52a8\u6e05\u5355)[\uff1a:\u3002]?\\z"});
        ArrayList preambles = new ArrayList<>(CollectionMapper.sizeOrDefault(preambleSources, 10));
        for (String s : (Iterable<String>) preambleSources) {
            preambles.add(new L3.n_2(s));
        }
        preamblePatterns = preambles;
        Iterable postscriptSources = ListUtils.arrayAsList(new String[]{"^(\u5982\u9700|\u5982\u679c\u9700\u8981|\u5982\u6709\u9700\u8981|\u9700\u8981\u7684\u8bdd|\u82e5\u9700|\u82e5\u6709\u9700\u8981)(\u6211)?(\u8fdb\u4e00\u6b65|\u518d|\u7ee7\u7eed)?(\u8c03\u6574|\u4fee\u6539|\u8865\u5145|\u5b8c\u5584|\u4f18\u5316|\u6da6\u8272|\u6574\u7406|\u6539\u5199|\u6269\u5c55|\u7ec6\u5316|\u7cbe\u7b80|\u5220\u51cf|\u4fee\u8ba2)(\u683c\u5f0f|\u7ed3\u6784|\u5185\u5bb9|\u63aa\u8f9e|\u6587\u7a3f|\u6587\u6863|\u672c\u6587|\u6392\u7248|\u7ec6\u8282)?[\uff0c,](\u8bf7|\u53ef\u4ee5|\u6b22\u8fce)?(\u968f\u65f6)?(\u544a\u8bc9\u6211|\u8054\u7cfb\u6211|\u627e\u6211)[\u3002.!\uff01]?\\z",
                "^(\u5982\u9700|\u5982\u679c\u9700\u8981|\u5982\u6709\u9700\u8981|\u9700\u8981\u7684\u8bdd|\u82e5\u9700|\u82e5\u6709\u9700\u8981)(\u8fdb\u4e00\u6b65|\u518d|\u7ee7\u7eed)?(\u8c03\u6574|\u4fee\u6539|\u8865\u5145|\u5b8c\u5584|\u4f18\u5316|\u6da6\u8272|\u6574\u7406|\u6539\u5199|\u6269\u5c55|\u7ec6\u5316|\u7cbe\u7b80|\u5220\u51cf|\u4fee\u8ba2)(\u683c\u5f0f|\u7ed3\u6784|\u5185\u5bb9|\u63aa\u8f9e|\u6587\u7a3f|\u6587\u6863|\u672c\u6587|\u6392\u7248|\u7ec6\u8282)?[\uff0c,]\u6211(\u53ef\u4ee5|\u518d|\u6765)(\u5e2e\u4f60|\u4e3a\u4f60|\u5e2e\u60a8|\u4e3a\u60a8)?(\u7ee7\u7eed)?(\u8c03\u6574|\u4fee\u6539|\u8865\u5145|\u5b8c\u5584|\u4f18\u5316|\u6da6\u8272|\u6574\u7406|\u6539\u5199)[\u3002.!\uff01]?\\z",
                "^\u5e0c\u671b(\u4ee5\u4e0a|\u8fd9\u4efd|\u8fd9\u4e9b|\u672c)?(\u5185\u5bb9|\u6574\u7406|\u6587\u7a3f|\u6587\u6863|\u8981\u70b9|\u7eaa\u8981|\u603b\u7ed3)?(\u80fd|\u53ef\u4ee5)?(\u5bf9\u4f60|\u5bf9\u60a8)(\u6709|\u6709\u6240)\u5e2e\u52a9[\u3002.!\uff01]?\\z",
                "^(\u672c\u6587\u6863|\u672c\u6587|\u8fd9\u4efd\u6587\u6863|\u8fd9\u4efd\u6587\u7a3f|\u4ee5\u4e0a\u5185\u5bb9)(\u5df2|\u662f)?(\u6839\u636e|\u57fa\u4e8e)(\u4f60|\u60a8)(\u63d0\u4f9b)?\u7684(\u8bed\u97f3|\u5f55\u97f3|\u53e3\u8ff0|\u8f6c\u5199)(\u8bb0\u5f55|\u5185\u5bb9)?(\u6574\u7406\u800c\u6210|\u6574\u7406)[\u3002.!\uff01]?\\z"});
        ArrayList postscripts = new ArrayList<>(CollectionMapper.sizeOrDefault(postscriptSources, 10));
        for (String s : (Iterable<String>) postscriptSources) {
            postscripts.add(new L3.n_2(s));
        }
        postscriptPatterns = postscripts;
        emojiPresentationProperty = UCharacter.getPropertyEnum("Emoji_Presentation");
        emojiProperty = UCharacter.getPropertyEnum("Emoji");
        // Character class of tabs, space separators, the \n to \r control range, U+0085, U+2028,
        // U+2029 and any Unicode punctuation. normalizeForComparison applies it with an empty
        // replacement string to the lowercased text.
        punctuationPattern = new L3.n_2("[\\t\\p{Zs}\\n-\\r\\u0085\\u2028\\u2029\\p{P}]");
    }

    /**
     * Only tabs and space separators are trimmed, so a line holding just "\r" or another control
     * character does not count as blank.
     */
    public static boolean isBlankLine(String line) {
        return trimWhitespace(line).length() == 0;
    }

    // Marks lines inside fenced code blocks (including the fences) and indented code lines.
    public static boolean[] markCodeBlockLines(ArrayList list) {
        int size = list.size();
        boolean[] zArr = new boolean[size];
        // c holds the fence character while inside a fenced block and is null outside one.
        // fenceLength is the length of the run that opened the block.
        Character c = null;
        int fenceLength = 0;
        for (int i2 = 0; i2 < size; i2++) {
            String str = (String) list.get(i2);
            String trimWhitespace = trimWhitespace(str);
            // Every line starts out marked as code. Only the branch for a non-fence, non-indented
            // line outside a fence clears the mark, so indented lines and both fence lines end up
            // marked true.
            boolean inCode = true;
            if (c != null) {
                // Run of fence characters at the start of the line
                int length = trimWhitespace.length();
                String substring = trimWhitespace;
                for (int i = 0; i < length; i++) {
                    if (trimWhitespace.charAt(i) != c.charValue()) {
                        substring = trimWhitespace.substring(0, i);
                        break;
                    }
                }
                int length2 = substring.length();
                // A closing fence needs at least as many fence characters as the opener, followed
                // by nothing but whitespace. After "````", a "```" line stays inside the block,
                // while "````" or "`````" closes it. A "~~~" line never closes a backtick fence
                // because the run stops at its first character, giving length 0.
                if (length2 >= fenceLength) {
                    String substring2 = trimWhitespace.substring(length2);
                    if (trimWhitespace(substring2).length() == 0) {
                        c = null;
                    }
                }
            } else if (!isIndentedCode(str)) {
                Character leadingChar = StringUtils.leadingChar(trimWhitespace);
                int length;
                // Only a run of backticks or tildes at the start of the line can open a fence. An
                // info string after the run, as in "```kotlin", is allowed because only the run
                // length, 3 here, is tested.
                if (leadingChar != null && leadingChar.charValue() == '`'
                        || leadingChar != null && leadingChar.charValue() == '~') {
                    String fence = trimWhitespace;
                    int length3 = trimWhitespace.length();
                    for (int i4 = 0; i4 < length3; i4++) {
                        if (trimWhitespace.charAt(i4) != leadingChar.charValue()) {
                            fence = trimWhitespace.substring(0, i4);
                            break;
                        }
                    }
                    length = fence.length();
                } else {
                    length = 0;
                }
                // Runs shorter than three, such as "``", and lines with no leading character leave
                // the line marked as ordinary text.
                if (length >= 3) {
                    c = leadingChar;
                    fenceLength = length;
                } else {
                    inCode = false;
                }
            }
            zArr[i2] = inCode;
        }
        return zArr;
    }

    /**
     * Splits str into user-perceived characters using the root-locale character BreakIterator,
     * adding each span between two consecutive boundaries. removeBoilerplate uses the resulting
     * size as a length in which a base letter plus a combining mark counts as one. An empty string
     * yields no entries.
     */
    public static CorrectionChanges segmentGraphemes(String str) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance(Locale.ROOT);
        characterInstance.setText(str);
        CorrectionChanges createBuffer = ComposeUtils.createBuffer();
        int first = characterInstance.first();
        for (int next = characterInstance.next(); next != -1; next = characterInstance.next()) {
            String substring = str.substring(first, next);
            createBuffer.add(substring);
            first = next;
        }
        return ComposeUtils.finalizeCursor(createBuffer);
    }

    /**
     * Returns true for a line starting with four spaces. Otherwise it cuts the line down to its
     * leading run of tabs and space separators and returns true only when that run ends in a tab.
     * So " \tx" counts as code, while "\t x" and "   x" do not, and a line made only of whitespace
     * that ends in a tab also counts as code.
     */
    public static boolean isIndentedCode(String str) {
        if (!StringMatchers.startsWith(str, "    ", false)) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                char charAt = str.charAt(i);
                if (charAt != '\t' && Character.getType(charAt) != Character.SPACE_SEPARATOR) {
                    str = str.substring(0, i);
                    break;
                }
            }
            if (!StringUtils.endsWithChar(str, '\t')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the form used by the containment check in removeBoilerplate. NFC comes first so that
     * precomposed and decomposed accents compare equal. Root-locale lowercasing follows so the
     * result does not depend on the device locale. Last, punctuationPattern.j is applied with an
     * empty replacement.
     */
    public static String normalizeForComparison(String s) {
        String normalized = Normalizer.normalize(s, Normalizer.Form.NFC);
        String lower = normalized.toLowerCase(Locale.ROOT);
        return punctuationPattern.j(lower, "");
    }

    // Removes a boilerplate preamble (leading) or postscript (trailing) line that does not appear
    // in the source lines; a thematic break left next to it is removed as well unless it opens front matter.
    public static boolean removeBoilerplate(ArrayList list, List sourceLines, boolean leading) {
        int nextIndex = -1;
        int counter = 0;
        int index;
        // The labeled block finds the first non-blank line when leading, or the last one when
        // trailing. Leaving a loop without a break falls through to the -1 assignment, which means
        // the list is empty or every line is blank.
        search: {
            if (leading) {
                index = 0;
                for (String s : (ArrayList<String>) list) {
                    if (!isBlankLine(s)) {
                        break search;
                    }
                    index++;
                }
            } else {
                ListIterator iterator = list.listIterator(list.size());
                while (iterator.hasPrevious()) {
                    if (!isBlankLine((String) iterator.previous())) {
                        index = iterator.nextIndex();
                        break search;
                    }
                }
            }
            index = -1;
        }
        if (index < 0) {
            return false;
        }
        String line = trimWhitespace((String) list.get(index));
        // The chosen line is left alone when markCodeBlockLines flags it or when it starts with
        // Markdown syntax, so a heading or a list item is never taken for boilerplate.
        if (!markCodeBlockLines(list)[index] && !markdownPrefixPattern.a(line)) {
            ArrayList patterns;
            if (leading) {
                patterns = preamblePatterns;
            } else {
                patterns = postscriptPatterns;
            }
            // The do-while returns false as soon as the patterns run out, so reaching the length
            // check means some pattern accepted the line.
            if (!patterns.isEmpty()) {
                Iterator iterator = patterns.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (!((L3.n_2) iterator.next()).a(line));
                // Two more guards apply. The line may be at most 60 graphemes for a preamble or 80
                // for a postscript. Its normalized text must also not occur inside the normalized,
                // newline-joined source lines, so a line the source itself contains is kept.
                if (segmentGraphemes(line).size() <= (leading ? 60 : 80)
                        && !StringUtils.contains(normalizeForComparison(CollectionUtils.joinToText(sourceLines, "\n", null, null, null, 62)), normalizeForComparison(line), false)) {
                    // Nothing is removed unless some other index holds a non-blank line. A list
                    // whose only content is the boilerplate line is therefore left unchanged, and
                    // the method returns false.
                    I3.f_2 indexIterator = ListUtils.indexRange(list).iterator();
                    while (indexIterator.f) {
                        int other = indexIterator.b();
                        if (other != index && !isBlankLine((String) list.get(other))) {
                            list.remove(index);
                            // Indices have shifted after the removal, so the first or last
                            // non-blank line is searched again. In the trailing case this finds
                            // the line that came just before the postscript. Because another
                            // non-blank line was confirmed above, nextIndex is found.
                            if (leading) {
                                for (String s1 : (ArrayList<String>) list) {
                                    if (!isBlankLine(s1)) {
                                        nextIndex = counter;
                                        break;
                                    }
                                    counter++;
                                }
                            } else {
                                ListIterator iterator1 = list.listIterator(list.size());
                                while (iterator1.hasPrevious()) {
                                    if (!isBlankLine((String) iterator1.previous())) {
                                        nextIndex = iterator1.nextIndex();
                                        break;
                                    }
                                }
                            }
                            if (nextIndex >= 0) {
                                String nextLine = trimWhitespace((String) list.get(nextIndex));
                                if (thematicBreakPattern.a(nextLine) && !markCodeBlockLines(list)[nextIndex]) {
                                    // The source has its own thematic break, so this one stays
                                    for (Object sourceLine : sourceLines) {
                                        if (thematicBreakPattern.a(trimWhitespace((String) sourceLine))) {
                                            return true;
                                        }
                                    }
                                    if ("---".equals(trimWhitespace((String) list.get(nextIndex)))) {
                                        // A "---" block holding key: value lines is front matter and stays
                                        int start = nextIndex + 1;
                                        // The closing "---" is searched for only from nextIndex +
                                        // 1 up to min(list.size(), nextIndex + 61) - 1. In the
                                        // trailing case every line after nextIndex is blank, so no
                                        // closing line is found and the break is removed.
                                        I3.f_2 closingIterator = new I3.g_2(start, Math.min(list.size(), nextIndex + 61) - 1).iterator();
                                        Object closing;
                                        do {
                                            if (!closingIterator.f) {
                                                closing = null;
                                                break;
                                            }
                                            closing = closingIterator.next();
                                        } while (!"---".equals(trimWhitespace((String) list.get(((Number) closing).intValue()))));
                                        Integer closingIndex = (Integer) closing;
                                        // With no closing line, or with no key: value line between
                                        // the two fences, the opening "---" is treated as a plain
                                        // thematic break and removed below.
                                        if (closingIndex != null) {
                                            I3.f_2 bodyIterator = new I3.g_2(start, closingIndex - 1).iterator();
                                            while (bodyIterator.f) {
                                                if (frontMatterKeyPattern.a((CharSequence) list.get(bodyIterator.b()))) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                    list.remove(nextIndex);
                                }
                            }
                            // true reports that the boilerplate line was removed, whether or not a
                            // neighbouring break was removed as well.
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Trims tabs and space separators from both ends.
    public static String trimWhitespace(String s) {
        // start moves right over leading whitespace. Once a non-space is found, the same loop
        // moves end left instead. For "\t ab  ", start stops at 2 and end at 3, giving "ab". For
        // an empty or all-whitespace string, start passes end and the result is "". Newlines are
        // not trimmed.
        int end = s.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            char charAt = s.charAt(!startFound ? start : end);
            boolean isSpace = charAt == '\t' || Character.getType(charAt) == Character.SPACE_SEPARATOR;
            if (!startFound) {
                if (!isSpace) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isSpace) {
                break;
            }
            end--;
        }
        return s.subSequence(start, end + 1).toString();
    }

    // Drops blank lines at the start and end.
    public static List trimBlankLines(ArrayList list) {
        // The first pass copies everything from the first non-blank line on. The second pass walks
        // back from the end to the last non-blank line and keeps the elements up to it through
        // CollectionUtils.takeFirst. An empty or all-blank input returns p3.v_2.d instead.
        ArrayList result = new ArrayList<>();
        boolean started = false;
        for (Object o : list) {
            if (started) {
                result.add(o);
                continue;
            }
            if (!isBlankLine((String) o)) {
                result.add(o);
                started = true;
            }
        }
        if (!result.isEmpty()) {
            ListIterator iterator = result.listIterator(result.size());
            do {
                if (!iterator.hasPrevious()) {
                    return p3.v_2.d;
                }
            } while (isBlankLine((String) iterator.previous()));
            return CollectionUtils.takeFirst(result, iterator.nextIndex() + 1);
        }
        return p3.v_2.d;
    }
}
