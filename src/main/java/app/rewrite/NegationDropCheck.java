/*
 * Three fixed phrase lists, of negation, translation-request and deletion words, feed
 * checkNegationDropped. That method reads the source, the instruction and the output against these
 * lists in a fixed order and returns the first verdict it reaches.
 */
package app.rewrite;

import D3.l_2;
import L3.q_2;
import java.util.List;
import p3.o_2;

public abstract class NegationDropCheck {
    public static final List<String> negationWords = o_2.j0(new String[]{"不要", "不能", "不得", "不可", "勿", "禁止", "不允许", "不可以", "没有", "无需", "不必"});
    public static final List<String> translationWords = o_2.j0(new String[]{"翻译", "译成", "译为", "translate", "translation"});
    public static final List<String> deletionWords = o_2.j0(new String[]{"删除", "删掉", "去掉", "移除", "不要保留", "别再提"});

    // Flags output that lost every negation the source had, unless the instruction asks for translation or removal.
    public static Result checkNegationDropped(String sourceText, String instruction, String output) {
        l_2.f(sourceText, "sourceText");
        l_2.f(instruction, "instruction");
        l_2.f(output, "output");
        // If q_2.I0 holds for either the source or the output, the result is OK before any list is
        // read.
        if (q_2.I0(sourceText) || q_2.I0(output)) {
            return Result.OK;
        }
        // Only the instruction is scanned here and in the deletion loop, so a matching instruction
        // yields OK even when the source contains negations.
        for (String word : translationWords) {
            if (q_2.s0(instruction, word, true)) {
                return Result.OK;
            }
        }
        for (String word : deletionWords) {
            if (q_2.s0(instruction, word, false)) {
                return Result.OK;
            }
        }
        // The first negation word found in the source settles the result. Any negation word in the
        // output, not necessarily the same one, gives OK; otherwise the method returns a Result
        // built from "negation_dropped" and false.
        for (String word : negationWords) {
            if (q_2.s0(sourceText, word, false)) {
                for (String kept : negationWords) {
                    if (q_2.s0(output, kept, false)) {
                        return Result.OK;
                    }
                }
                return new Result("negation_dropped", false);
            }
        }
        return Result.OK;
    }
}
