/*
 * Enumerates every way to split an input string into a run of known syllables, recursing
 * depth-first from a start index and memoising finished results per index.
 */
package app.lexicon.staging;

import app.collections.CollectionUtils;
import app.strings.StringMatchers;
import app.ui2.ComposeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Ref;

public abstract class SegmentSearch {

    public static final kotlin.text.Regex syllablePattern = new kotlin.text.Regex("[a-z2-9]+(?:'[a-z2-9]+)*");

    /**
     * Splits {@code input} from {@code start} into all syllable paths, memoised per start index.
     * Gives up (and sets {@code truncated}) after 64 calls or more than 16 paths at one index.
     */
    public static final List searchPaths(LinkedHashMap memo, Ref.IntRef calls, Ref.BooleanRef truncated, String input, ArrayList syllables, int start) {
        // Memo hits return before the call counter is touched, so only indices not yet solved
        // count toward the 64-call cap.
        List cached = (List) memo.get(start);
        if (cached != null) {
            return cached;
        }
        int callCount = ++calls.element;
        p3.v_2 empty = p3.v_2.d;
        // Neither truncated return is stored in memo, and truncated stays set, so every caller up
        // the stack also returns early at the check below.
        if (callCount > 64) {
            truncated.element = true;
            return empty;
        }
        // At the end of input a single path wrapping p3.v_2.d is returned, and each caller
        // prepends its own syllable; e.g. with syllables "xi", "an", "xian", the input "xian"
        // yields the xi-then-an path and then the xian path, in syllables list order.
        if (start == input.length()) {
            return ComposeUtils.singletonListOf(new BoundedSyllablePath(empty));
        }
        ArrayList paths = new ArrayList<>();
        for (BoundedSyllableEdge syllable : (ArrayList<BoundedSyllableEdge>) syllables) {
            if (StringMatchers.startsWithAt(start, input, syllable.rawForm, false)) {
                for (BoundedSyllablePath rest : (List<BoundedSyllablePath>) searchPaths(memo, calls, truncated, input, syllables, syllable.rawForm.length() + start)) {
                    paths.add(new BoundedSyllablePath(CollectionUtils.plus(ComposeUtils.singletonListOf(syllable), (Iterable) rest.edges)));
                    // The 17th path gathered at one index trips this limit.
                    if (paths.size() > 16) {
                        truncated.element = true;
                        return empty;
                    }
                }
                if (truncated.element) {
                    return empty;
                }
            }
        }
        List result = CollectionUtils.toList(paths);
        memo.put(start, result);
        return result;
    }
}
