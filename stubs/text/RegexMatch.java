// Stand-in for kotlin.text.MatchResult (Java reads value as a field and range() as a range with first/last fields; the match names form one chain and the Regex stand-ins make the last of it), under the name the app files use.
package text;

import app.text.range.CodePointRange;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;

public class RegexMatch {
    public final MatchResult result;
    public final String value;
    public final List<MatchGroup> indices;

    public RegexMatch(MatchResult result) {
        this.result = result;
        this.value = result.getValue();
        ArrayList<MatchGroup> groups = new ArrayList<>();
        for (kotlin.text.MatchGroup group : result.getGroups()) {
            groups.add(MatchGroup.of(group));
        }
        this.indices = groups;
    }

    public String value() {
        return value;
    }

    public String getValue() {
        return value;
    }

    public String group() {
        return value;
    }

    public CodePointRange range() {
        kotlin.ranges.IntRange range = result.getRange();
        return new CodePointRange(range.getFirst(), range.getLast(), 1);
    }

    public CodePointRange getRange() {
        return range();
    }

    public List groupValues() {
        return result.getGroupValues();
    }

    public MatchGroups groups() {
        return new MatchGroups(CollectionsKt.reversed(result.getGroupValues()));
    }

    public textutil.TextMatch next() {
        MatchResult next = result.next();
        return next == null ? null : new L3.k_2(next);
    }
}
