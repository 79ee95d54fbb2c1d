// Stand-in for kotlin.text.MatchGroup (Java reads value and range as fields; MatchGroup is final), under the name the app files use.
package text;

import app.text.range.CodePointRange;

public final class MatchGroup {
    public final String value;
    public final CodePointRange range;

    /**
     * Takes a null value or range without complaint, unlike kotlin.text.MatchGroup, whose
     * constructor throws on a null argument.
     */
    public MatchGroup(String value, CodePointRange range) {
        this.value = value;
        this.range = range;
    }

    static MatchGroup of(kotlin.text.MatchGroup group) {
        return group == null ? null : new MatchGroup(group.getValue(), new CodePointRange(group.getRange().getFirst(), group.getRange().getLast(), 1));
    }

    public String getValue() {
        return value;
    }

    public CodePointRange getRange() {
        return range;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MatchGroup && value.equals(((MatchGroup) other).value) && range.equals(((MatchGroup) other).range);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + range.hashCode();
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
