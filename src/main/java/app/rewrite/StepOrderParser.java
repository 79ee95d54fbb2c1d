/*
 * Finds a single step-count phrase in text and turns its numeral into a count of 2, 3 or 4,
 * returned together with the match's range as an Occurrence2. The static regexes and the table of
 * accepted OrdinalPosition orders per count are all built once at class load, before
 * parseStepOrder first runs.
 */
package app.rewrite;

import app.ui2.AsrSettingsUi;

import java.util.List;

/** Parses step-count phrases such as 分三步. */
public abstract class StepOrderParser {
    public static final L3.n_2 sequenceWordRegex = new L3.n_2("然后|最后|再|先");
    /**
     * Group 1 captures the numeral, with 分 optional before it: in both 分三步 and 三步, group 1 is 三.
     */
    public static final L3.n_2 stepNumberRegex = new L3.n_2("(?:分)?([两三四])步");

    /** Accepted ordinal sequences keyed by step count. */
    public static final Object sequenceTable = p3.B_2.Y(new o3.i_2[]{
            new o3.i_2(2, p3.D_2.D0(new List[]{
                    p3.o_2.j0(new OrdinalPosition[]{OrdinalPosition.First, OrdinalPosition.Last}),
                    p3.o_2.j0(new OrdinalPosition[]{OrdinalPosition.First, OrdinalPosition.Then})})),
            new o3.i_2(3, p3.D_2.D0(new List[]{
                    p3.o_2.j0(new OrdinalPosition[]{OrdinalPosition.First, OrdinalPosition.Second, OrdinalPosition.Last}),
                    p3.o_2.j0(new OrdinalPosition[]{OrdinalPosition.First, OrdinalPosition.Second, OrdinalPosition.Then}),
                    p3.o_2.j0(new OrdinalPosition[]{OrdinalPosition.First, OrdinalPosition.Then, OrdinalPosition.Last})})),
            new o3.i_2(4, AsrSettingsUi.singletonSet(
                    p3.o_2.j0(new OrdinalPosition[]{OrdinalPosition.First, OrdinalPosition.Second, OrdinalPosition.Then, OrdinalPosition.Last})))});

    /**
     * Matches 步骤, or step or steps as a whole word in any letter case.
     */
    public static final L3.n_2 stepKeywordRegex = new L3.n_2("步骤|(?i:\\bstep(?:s)?\\b)");

    public static final char[] separatorChars = {' ', '\t', '\n', 65292, ',', 12290, 65307, ';', 65306, ':', 12289};

    static {
        p3.D_2.D0(new Character[]{65292, ',', 12290, 65307, ';', 65306, ':', 12289});
    }

    public static Occurrence2 parseStepOrder(String text) {
        List<L3.k_2> matches = K3.o_2.n0(stepNumberRegex.d(0, text));
        // Zero or several phrases count as no answer: 先两步再三步 has two matches and yields null.
        if (matches.size() != 1) {
            return null;
        }
        L3.k_2 regexMatch = (L3.k_2) p3.n_2.Z0(matches);
        String str = (String) ((L3.i_2) regexMatch.a()).get(1);
        int hash = str.hashCode();
        int i = 4;
        // Branches on the string's hash, then confirms with equals; for 分三步 group 1 is 三, giving
        // count 3 and Occurrence2(3, range).
        if (hash != 19977) {
            if (hash == 20004) {
                if (!str.equals("两")) {
                    return null;
                }
                i = 2;
            } else {
                if (hash != 22235 || !str.equals("四")) {
                    return null;
                }
                i = 4;
            }
        } else {
            if (!str.equals("三")) {
                return null;
            }
            i = 3;
        }
        return new Occurrence2(i, regexMatch.b());
    }
}
