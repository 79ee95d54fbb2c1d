package spelling;

import app.ime.InputMethod;
import app.keyboard.ui.NineGridRailTarget;
import app.keyboard.ui.NineGridHintSegment;
import java.util.ArrayList;
import java.util.List;

/**
 * The syllable hints of a nine-grid input. A hint spells the digits from its start to its end with
 * the letters of one syllable; hints follow one another from the start of the input. The hinted
 * query is each hint's letters, then the digits no hint covers, separated by apostrophes, so
 * "9426" with "xi" on its first two digits reads "xi'26" (InputMethod.NineGrid.normalize gives the
 * digits back).
 */
public final class HintSpelling {
    private HintSpelling() {
    }

    /**
     * Keeps the leading hints that still spell the input (each starting where the one before ended,
     * inside the input, its letters on the keys of the digits it covers); the first that does not
     * ends the list. The rail's target: those hints, the offset where the unhinted digits start, those
     * digits, and the letters of the hint picked at that offset that the input no longer spells in
     * full (null when there is none).
     */
    public static NineGridRailTarget applyHints(String rawInput, List hints) {
        ArrayList kept = new ArrayList();
        int offset = 0;
        String selected = null;
        for (Object item : hints) {
            NineGridHintSegment hint = (NineGridHintSegment) item;
            if (!spells(rawInput, offset, hint)) {
                selected = hint.digitStart == offset ? hint.letters : null;
                break;
            }
            kept.add(hint);
            offset = hint.digitEnd;
        }
        return new NineGridRailTarget(offset, rawInput.substring(offset), selected, kept);
    }

    /** The hinted query: the letters of each hint that applies, then the remaining digits. */
    public static String renderHints(String rawInput, List hints) {
        NineGridRailTarget split = applyHints(rawInput, hints);
        StringBuilder query = new StringBuilder();
        for (Object item : split.baseHints) {
            if (query.length() > 0) {
                query.append('\'');
            }
            query.append(((NineGridHintSegment) item).letters);
        }
        if (split.segmentDigits.length() > 0) {
            if (query.length() > 0) {
                query.append('\'');
            }
            query.append(split.segmentDigits);
        }
        return query.toString();
    }

    /** True when every hint applies to the input. */
    public static boolean areHintsValid(String rawInput, List hints) {
        return applyHints(rawInput, hints).baseHints.size() == hints.size();
    }

    private static boolean spells(String rawInput, int offset, NineGridHintSegment hint) {
        if (hint.digitStart != offset || hint.digitEnd <= hint.digitStart || hint.digitEnd > rawInput.length()) {
            return false;
        }
        String digits = rawInput.substring(hint.digitStart, hint.digitEnd);
        return InputMethod.NineGrid.normalize(hint.letters).equals(digits);
    }
}
