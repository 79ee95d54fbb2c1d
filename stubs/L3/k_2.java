// Stands in for kotlin.text.MatcherMatchResult, a match of a kotlin.text.Regex (minified: a = groupValues,
// b = range, c = value, d = next, field c = groups), handing on to the real match. It extends the last link
// of the invented match names' chain (textutil.TextMatch), so it goes wherever those names are taken.
package L3;

public final class k_2 extends textutil.TextMatch {
    private final kotlin.text.MatchResult match;
    public final Groups c;

    public k_2(kotlin.text.MatchResult match) {
        super(match);
        this.match = match;
        this.c = new Groups(match.getGroups());
    }

    static k_2 of(kotlin.text.MatchResult match) {
        return match == null ? null : new k_2(match);
    }

    /** groupValues */
    public i_2 a() {
        return new i_2(match.getGroupValues(), false);
    }

    /** range */
    public I3.g_2 b() {
        return h_2.range(match.getRange());
    }

    /** value */
    public String c() {
        return match.getValue();
    }

    /** next match, or null */
    public k_2 d() {
        return of(match.next());
    }

    /** The groups of the match (minified: d = get(index)). */
    public static final class Groups {
        private final kotlin.text.MatchGroupCollection groups;

        Groups(kotlin.text.MatchGroupCollection groups) {
            this.groups = groups;
        }

        public h_2 d(int index) {
            kotlin.text.MatchGroup group = groups.get(index);
            return group == null ? null : new h_2(group.getValue(), range(group.getRange()));
        }

        private static I3.g_2 range(kotlin.ranges.IntRange range) {
            return h_2.range(range);
        }
    }
}
