/*
 * Static helpers that count pattern matches in text. They use those counts for a 2000 limit check
 * and a 60 percent coverage test.
 */
package app.quicknote2;

import java.util.Iterator;
import java.util.List;

public abstract class TextMetrics {

    // Matches CJK ideographs, digits and ASCII letters.
    public static final L3.n_2 wordPattern = new L3.n_2("[\\u4e00-\\u9fff0-9A-Za-z]");

    public static boolean exceedsCharLimit(String body) {
        D3.l_2.f(body, "body");
        // The limit is strict: a count of 2000 passes, 2001 exceeds.
        return countWeightedChars(body) > 2000;
    }

    public static int countWeightedChars(String text) {
        D3.l_2.f(text, "text");
        return K3.o_2.Y(wordPattern.d(0, text));
    }

    public static boolean isCoverageEnough(String body, String sourceText,
            List<String> records) {
        boolean isCoverageEnough;
        D3.l_2.f(body, "body");
        D3.l_2.f(records, "records");
        // When L3.q_2.I0(body) holds, returns true without counting anything.
        if (L3.q_2.I0(body)) {
            return true;
        }
        int countWeightedChars = countWeightedChars(body);
        int iSum = 0;
        Iterator<String> it = records.iterator();
        while (it.hasNext()) {
            iSum += countWeightedChars(it.next());
        }
        // The test passes when the source count is at least 0.6 times the body count plus the
        // records' counts. For example, body 50 and records 30 and 20 make 100, so the source
        // needs 60.
        isCoverageEnough = countWeightedChars(sourceText) >= ((double) (countWeightedChars + iSum)) * 0.6d;
        return isCoverageEnough;
    }
}
