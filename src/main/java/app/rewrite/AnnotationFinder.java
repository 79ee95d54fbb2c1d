/*
 * Defines patterns for bracketed notes, explanations, renamed-term remarks, opinions and
 * note-style lines, plus a list of placeholder phrases. collectMatches runs one pattern over a
 * text and appends LeakRange entries to a list supplied by the caller. The same list is passed to
 * each call, so ranges claimed by earlier calls block overlapping matches from later ones. The
 * order of the calls therefore decides which SegmentKind wins a shared span.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AnnotationFinder {
    /**
     * The pattern text needs a full-width or ASCII opening parenthesis, one marker character with
     * an optional second character, and a full- or half-width colon. At most 100 non-closing
     * characters may follow before the closing parenthesis.
     */
    public static final L3.n_2 inlineNotePattern = new L3.n_2("[（(]\\s*[注说应疑推理即](?:明|为|测)?\\s*[：:][^）)]{0,100}[）)]");
    public static final L3.n_2 originalTermPattern = new L3.n_2("[（(]\\s*(?:替代|替换)?原[“\"][^”\"\\n]{1,80}[”\"][^）)\\n]{0,80}(?:已(?:统一|规范)为|统一为|规范为|标准术语|表述)[^）)\\n]{0,80}[）)]");
    public static final L3.n_2 asrNoisePattern = new L3.n_2("[（(][^）)\\n]{0,40}(?:原文中|原文里|转写中|转写里|识别错误|ASR\\s*噪声|ASR噪声)[^）)\\n]{0,80}(?:应为|应该是|识别错误|ASR\\s*噪声|ASR噪声)[^）)\\n]{0,80}[）)]", 0);
    /**
     * Same body as originalTermPattern but with no opening bracket, so it can match a remark that
     * starts without a bracket and still ends with one.
     */
    public static final L3.n_2 unifiedTermPattern = new L3.n_2("(?:替代|替换)?原[“\"][^”\"\\n]{1,80}[”\"][^）)\\n]{0,80}(?:已(?:统一|规范)为|统一为|规范为|标准术语|表述)[^）)\\n]{0,80}[）)]");
    public static final L3.n_2 personalOpinionPattern = new L3.n_2("[（(]\\s*(?:我)?(?:认为|觉得|理解|推测)[^）)]{0,100}[）)]");
    public static final L3.n_2 englishNotePattern = new L3.n_2("[\\[(（]\\s*(?:note|editor note|original wording|kept as-is|not recognized)[：:][^\\])）]{0,100}[\\])）]", 0);
    /**
     * (?m) lets ^ and $ work per line, so a whole line is matched. The line may open with a quote
     * marker, a bullet and a bold label, and at most 160 characters may follow the colon.
     */
    public static final L3.n_2 noteLinePattern = new L3.n_2("(?m)^\\s*(?:>\\s*)?(?:[-*]\\s*)?(?:\\*\\*)?(?:注|说明|注意|提示|备注|Note|Explanation|Editor note)(?:\\*\\*)?\\s*[：:].{0,160}$", 0);
    public static final L3.n_2 opinionLinePattern = new L3.n_2("(?m)^\\s*(?:>\\s*)?(?:我理解为|我认为|我推测|推测是|可能是|应该是|看起来|As for)\\s*[：:].{0,160}$", 0);
    public static final List placeholderPhrases = p3.o_2.j0(new String[]{"原文如此", "未识别为标准术语", "保留原词", "未识别为标准词", "保留原文"});

    // Records matches that are absent from the source and do not overlap an already recorded range.
    public static final void collectMatches(String text, String source, ArrayList found, L3.n_2 regex, SegmentKind segmentKind) {
        K3.k_2 matches = new K3.k_2(regex.d(0, text));
        nextMatch:
        while (matches.hasNext()) {
            L3.k_2 regexMatch = (L3.k_2) matches.next();
            String value = regexMatch.c();
            if (!L3.q_2.s0(source, value, false)) {
                if (!found.isEmpty()) {
                    Iterator it = found.iterator();
                    while (it.hasNext()) {
                        LeakRange leakRange = (LeakRange) it.next();
                        // Both ranges are inclusive, with b().d and b().e as one range's ends and
                        // first and last as the other's. A match 4..9 overlaps a recorded 9..12
                        // because 4 <= 12 and 9 <= 9, so it is skipped.
                        if (regexMatch.b().d <= leakRange.range.last && leakRange.range.first <= regexMatch.b().e) {
                            // Jumping to the labelled outer loop drops this match without adding
                            // it.
                            continue nextMatch;
                        }
                    }
                }
                found.add(new LeakRange(segmentKind, value, regexMatch.b()));
            }
        }
    }
}
