package app.rewrite;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * The rewrite finalization's match-to-segment step, with the caller's index choosing it: 28 turns a
 * bracketed note found by CorrectionNoteRules.parenNotePattern into a ParenSegment of its range and text.
 */
public final class MatchTransforms implements Function1<MatchResult, Object> {
    public final int kind;

    public MatchTransforms(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(MatchResult match) {
        kotlin.ranges.IntRange range = match.getRange();
        return new ParenSegment(new I3.IntRange(range.getFirst(), range.getLast()), match.getValue());
    }
}
