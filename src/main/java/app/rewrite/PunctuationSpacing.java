/*
 * Removes runs of spaces after CJK closing or pause punctuation when the next character is a CJK
 * ideograph. Marks inside inline code, or inside ranges the caller passes, keep their spaces.
 * findTermOccurrences separately collects one index range for each place where each term occurs.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class PunctuationSpacing {
    
    public static final Set softPunctuation = p3.D_2.D0(new Character[]{'。', '，', '、', '；', '：', '！'});

    public static final Set sentenceEndPunctuation = p3.D_2.D0(new Character[]{'。', '，', '、', '；', '：', '！', '？', '…', '）', '】', '》', '〉', '」', '』', '”', '’'});
    
    public static String collapseSpacesAfterPunctuation(String text, List list) {
        // Removal needs a mark, a space and a following character, so shorter text is returned
        // unchanged.
        if (text.length() < 3) {
            return text;
        }
        StringBuilder result = new StringBuilder(text.length());
        int nextIndex = 0;
        while (nextIndex < text.length()) {
            char ch = text.charAt(nextIndex);
            result.append(ch);
            int protectedPosition = nextIndex;

            if (sentenceEndPunctuation.contains(Character.valueOf(ch)) && !RewriteGuards.isInsideInlineCode(text, nextIndex)) {
                // 检查当前字符是否在受保护的区域内
                boolean isProtected = false;
                if (!list.isEmpty()) {
                    for (Object item : list) {
                        I3.e_2 range = (I3.g_2) item;
                        // The mark counts as protected when its index lies between range.d and
                        // range.e, with both ends inclusive.
                        if (protectedPosition <= range.e && range.d <= protectedPosition) {
                            isProtected = true;
                            break;
                        }
                    }
                }
                
                if (!isProtected) {
                    int end = nextIndex + 1;
                    while (end < text.length() && text.charAt(end) == ' ') {
                        end++;
                    }
                    // Acts only if at least one space follows and the spaces do not run to the
                    // end, so spaces at the end of the text are kept.
                    if (end != nextIndex + 1 && end < text.length()) {
                        char nextChar = text.charAt(end);
                        // 检查下一个字符是否为CJK字符
                        boolean isCjk = (nextChar >= '\u4e00' && nextChar < '\ua000') || (nextChar >= '\u3400' && nextChar < '\u4dc0');
                        if (isCjk) {
                            // 跳过后续的空格字符
                            nextIndex = end;
                            continue; // 主循环自己控制索引
                        }
                    }
                }
            }
            // Every path that does not skip spaces moves one step past the character just copied,
            // so each character is appended exactly once.
            nextIndex = protectedPosition + 1;
        }
        String finalResult = result.toString();
        D3.l_2.e(finalResult, "toString(...)");
        return finalResult;
    }

    
    /**
     * For each non-empty term, one range is added per hit: the start index and the start plus the
     * term length. The search resumes one past each hit's start, so overlapping hits are kept.
     */
    public static List findTermOccurrences(String text, ArrayList<String> terms) {
        if (terms.isEmpty()) {
            return p3.v_2.d;
        }
        List ranges = new ArrayList<>();
        for (String term : terms) {
            // Empty terms are skipped, since searching for them would hit at every index.
            if (term.length() == 0) {
                continue;
            }
            int foundIndex = L3.q_2.G0(text, term, 0, false, 6);
            while (foundIndex >= 0) {
                ranges.add(F3.a_2.U(foundIndex, term.length() + foundIndex));
                foundIndex = L3.q_2.G0(text, term, foundIndex + 1, false, 4);
            }
        }
        return ranges;
    }
}
