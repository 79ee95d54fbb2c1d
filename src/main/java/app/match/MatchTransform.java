package app.match;

import kotlin.jvm.functions.Function1;

/** A regex match's capture group as text: new MatchTransform(1) maps each match to its group 1. */
public final class MatchTransform implements Function1 {
    public final int group;

    public MatchTransform(int group) {
        this.group = group;
    }

    @Override
    public Object invoke(Object match) {
        return ((text.RegexMatch) match).result.getGroupValues().get(group);
    }
}
