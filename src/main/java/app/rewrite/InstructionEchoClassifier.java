/*
 * Flags edit-mode output that only restates the edit instruction instead of performing it.
 * classify returns the default result for any other mode or an empty normalized side, and reports
 * an exact echo when the normalized instruction and output are equal. Otherwise it runs the raw
 * output through the Chinese table and then the English table, and reports any matched label only
 * if the output is short relative to the instruction. The pattern tables and the punctuation set
 * are built once in the static initializer.
 */
package app.rewrite;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class InstructionEchoClassifier {
    public static final List englishPatterns;
    public static final List instructionPatterns;
    public static final Set punctuation = p3.D_2.D0(new Character[]{65292, 12290, 12289, 65307, 65306, 65281, 65311, 8220, 8221, 8216, 8217, ',', '.', ';', ':', '!', '?', '\"', '\'', '`', 65288, 65289, '(', ')', '[', ']', 12304, 12305});

    static {
        // Each Chinese pattern starts at the text start or right after punctuation or whitespace,
        // allows optional polite and object words, then up to 16 characters (24 for replace) free
        // of punctuation and newlines, and ends on an edit verb; insert and summarize need the
        // verb directly after the optional prefix. Table order sets the label order in the result.
        instructionPatterns = p3.o_2.j0(new o3.i_2[]{
                new o3.i_2("change_to", new L3.n_2("(?:^|[，。,.！!？?\\s])(?:请)?(?:帮我|麻烦)?(?:把|将)?(?:这段|这句|这句话|选中(?:文本|内容)?|最后一句)?[^，。,.！!？?\\n]{0,16}(?:改成|改为|改得|改写成|换成|变成)")),
                new o3.i_2("delete", new L3.n_2("(?:^|[，。,.！!？?\\s])(?:请)?(?:帮我|麻烦)?(?:把|将)?(?:这段|这句|这句话|选中(?:文本|内容)?|最后一句)?[^，。,.！!？?\\n]{0,16}(?:删掉|删除|去掉|移除)")),
                new o3.i_2("replace", new L3.n_2("(?:^|[，。,.！!？?\\s])(?:请)?(?:帮我|麻烦)?(?:把|将)?[^，。,.！!？?\\n]{0,24}(?:替换成|替换为|替换掉)")),
                new o3.i_2("translate", new L3.n_2("(?:^|[，。,.！!？?\\s])(?:请)?(?:帮我|麻烦)?(?:把|将)?(?:这段|这句|这句话|选中(?:文本|内容)?)?[^，。,.！!？?\\n]{0,16}(?:翻译成|翻成|译成)")),
                new o3.i_2("polish", new L3.n_2("(?:^|[，。,.！!？?\\s])(?:请)?(?:帮我|麻烦)?(?:把|将)?(?:这段|这句|这句话|选中(?:文本|内容)?)?[^，。,.！!？?\\n]{0,16}(?:润色|优化|更自然|更正式|更专业)")),
                new o3.i_2("rewrite", new L3.n_2("(?:^|[，。,.！!？?\\s])(?:(?:请|帮我|麻烦)(?:把|将)?(?:这段|这句|这句话|选中(?:文本|内容)?)?[^，。,.！!？?\\n]{0,16}(?:重写|改写|调整|修正|换一种说法|改掉)|(?:把|将)(?:这段|这句|这句话|选中(?:文本|内容)?|[^，。,.！!？?\\n]{1,16})(?:重写|改写|调整|修正|换一种说法|改掉)|(?:这段|这句|这句话|选中(?:文本|内容)?)[^，。,.！!？?\\n]{0,8}(?:重写|改写|调整|修正|换一种说法|改掉)|(?:重写|改写|调整|修正|换一种说法)(?:这段|这句|这句话|选中(?:文本|内容)?|一下|语气|措辞|错别字|标点|格式))")),
                new o3.i_2("insert", new L3.n_2("(?:^|[，。,.！!？?\\s])(?:请)?(?:帮我|麻烦)?(?:加一句|加一条|加上|加入|补一句|补一条|补充|插入)")),
                new o3.i_2("summarize", new L3.n_2("(?:^|[，。,.！!？?\\s])(?:请)?(?:帮我|麻烦)?(?:提炼|总结|整理)(?:重点|一下|这段|成)?"))});
        // English patterns look only at the very start: an optional please, one listed verb as a
        // whole word, then at most 80 more characters to the end, ignoring case.
        englishPatterns = p3.o_2.j0(new o3.i_2[]{
                new o3.i_2("english_change", new L3.n_2("(?i)^\\s*(?:please\\s+)?(?:rewrite|change|make|turn)\\b.{0,80}$")),
                new o3.i_2("english_delete", new L3.n_2("(?i)^\\s*(?:please\\s+)?(?:delete|remove)\\b.{0,80}$")),
                new o3.i_2("english_replace", new L3.n_2("(?i)^\\s*(?:please\\s+)?replace\\b.{0,80}$")),
                new o3.i_2("english_translate", new L3.n_2("(?i)^\\s*(?:please\\s+)?translate\\b.{0,80}$")),
                new o3.i_2("english_polish", new L3.n_2("(?i)^\\s*(?:please\\s+)?(?:polish|improve)\\b.{0,80}$")),
                new o3.i_2("english_insert", new L3.n_2("(?i)^\\s*(?:please\\s+)?(?:add|append|insert)\\b.{0,80}$")),
                new o3.i_2("english_summarize", new L3.n_2("(?i)^\\s*(?:please\\s+)?(?:summarize|extract)\\b.{0,80}$"))});
    }

    public static LeakageGuardResult classify(String instruction, String output, RewriteMode kind) {
        D3.l_2.f(instruction, "instruction");
        D3.l_2.f(output, "output");
        D3.l_2.f(kind, "kind");
        if (kind != RewriteMode.Edit) {
            return LeakageGuardResult.defaultResult;
        }
        String normalize = normalize(instruction);
        String normalize2 = normalize(output);
        // Text made only of dropped characters normalizes to empty, which can neither echo nor
        // match, so the default result is returned.
        if (normalize.length() == 0 || normalize2.length() == 0) {
            return LeakageGuardResult.defaultResult;
        }
        if (normalize.equals(normalize2)) {
            LeakageGuardResult leakageGuardResult = LeakageGuardResult.defaultResult;
            return new LeakageGuardResult("edit instruction echoed", W2.z0.T("exact_instruction_echo"), false);
        }
        // LinkedHashSet keeps first-seen label order and drops duplicates; the raw output is
        // tested, not the normalized one, so the punctuation anchors in the Chinese patterns still
        // see their characters.
        Collection linkedHashSet = new LinkedHashSet();
        for (o3.i_2 pair : (List<o3.i_2>) instructionPatterns) {
            String name = (String) pair.d;
            if (((L3.n_2) pair.e).a(output)) {
                linkedHashSet.add(name);
            }
        }
        for (o3.i_2 pair2 : (List<o3.i_2>) englishPatterns) {
            String name2 = (String) pair2.d;
            if (((L3.n_2) pair2.e).a(output)) {
                linkedHashSet.add(name2);
            }
        }
        List matched = p3.n_2.i1(linkedHashSet);
        if (matched.isEmpty()) {
            return LeakageGuardResult.defaultResult;
        }
        // Only short outputs (compared by non-whitespace length) count as an instruction echo.
        int outputLength = 0;
        for (int i = 0; i < output.length(); i++) {
            if (!n4.d_2.R(output.charAt(i))) {
                outputLength++;
            }
        }
        int instructionLength = 0;
        for (int i = 0; i < instruction.length(); i++) {
            if (!n4.d_2.R(instruction.charAt(i))) {
                instructionLength++;
            }
        }
        // The limit is the larger of 72 and twice the instruction count: an instruction counting
        // 20 gives max(72, 40) = 72, so an output counting 80 is not flagged, while an instruction
        // counting 50 raises the limit to 100.
        if (outputLength <= Math.max(72, instructionLength * 2)) {
            return new LeakageGuardResult("edit instruction-like output", matched, false);
        }
        return LeakageGuardResult.defaultResult;
    }

    // Lowercases, drops whitespace and punctuation, and strips the polite prefixes.
    public static String normalize(String value) {
        String lowerCase = value.toLowerCase(Locale.ROOT);
        StringBuilder sb = B.a_2.p(lowerCase, "toLowerCase(...)");
        for (int i = 0; i < lowerCase.length(); i++) {
            char ch = lowerCase.charAt(i);
            if (!n4.d_2.R(ch)) {
                if (!punctuation.contains(Character.valueOf(ch))) {
                    sb.append(ch);
                }
            }
        }
        String sb2 = sb.toString();
        D3.l_2.e(sb2, "toString(...)");
        return L3.q_2.S0("麻烦", L3.q_2.S0("帮我", L3.q_2.S0("请", sb2)));
    }
}
