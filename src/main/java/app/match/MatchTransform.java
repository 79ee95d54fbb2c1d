package app.match;

import kotlin.jvm.functions.Function1;

/**
 * A regex match's capture group, as the one-element sequence the flattening step that takes it
 * iterates (K3.j with Sequence::iterator): new MatchTransform(1) gives each match's group 1.
 */
public final class MatchTransform implements Function1 {
    public final int group;

    public MatchTransform(int group) {
        this.group = group;
    }

    @Override
    public Object invoke(Object match) {
        return kotlin.sequences.SequencesKt.sequenceOf(((text.RegexMatch) match).result.getGroupValues().get(group));
    }
}
