/*
 * Maps text to a count. An explicit count from ExplicitCountParser takes priority; otherwise a
 * fixed list of Chinese and English phrase patterns, each paired with the count 2, 3 or 4, is
 * checked in list order.
 */
package app.rewrite;

import java.util.Iterator;
import java.util.List;

public abstract class NumberWords {
    public static final List countPhrases;

    static {
        o3.i_2[] phrases = new o3.i_2[5];
        L3.n_2 twoPhrases = new L3.n_2("\u4e24\u4e2a\u65b9\u5411|\u4e24\u4e2a\u70b9|\u4e24\u70b9|\u4e24\u5757|\u4e24\u4ef6\u4e8b|\u4e24\u9879");
        phrases[0] = new o3.i_2(twoPhrases, 2);
        L3.n_2 threePhrases = new L3.n_2("\u4e09\u7c7b|\u4e09\u4e2a\u70b9|\u4e09\u4ef6\u4e8b|\u4e09\u4ef6\u5c0f\u4e8b|\u4e09\u5757|\u4e09\u9879");
        phrases[1] = new o3.i_2(threePhrases, 3);
        L3.n_2 fourPhrases = new L3.n_2("\u56db\u9879|\u56db\u7c7b|\u56db\u7c7b\u8f93\u5165");
        phrases[2] = new o3.i_2(fourPhrases, 4);
        L3.n_2 threeEnglish = new L3.n_2("(?i)\\bthree (?:things|items|points)\\b");
        phrases[3] = new o3.i_2(threeEnglish, 3);
        L3.n_2 twoEnglish = new L3.n_2("(?i)\\btwo directions\\b");
        phrases[4] = new o3.i_2(twoEnglish, 2);
        countPhrases = p3.o_2.j0(phrases);
    }

    // An explicit count wins; otherwise the first fixed phrase found in the text gives the count.
    public static Integer parseCount(String text) {
        ParsedCount parsed = ExplicitCountParser.parse(text);
        if (parsed != null) {
            return parsed.count;
        }
        // List order decides ties: the count-2 Chinese group is tested first, so text that would
        // satisfy both it and a count-3 entry yields 2.
        Iterator iterator = countPhrases.iterator();
        while (iterator.hasNext()) {
            o3.i_2 entry = (o3.i_2) iterator.next();
            L3.n_2 phrase = (L3.n_2) entry.d;
            Integer count = ((Number) entry.e).intValue();
            if (phrase.a(text)) {
                return count;
            }
        }
        // Null means neither the parser nor any phrase produced a count.
        return null;
    }
}
