package app.lexicon.staging;

import kotlin.jvm.functions.Function1;

/**
 * Scores the repair search's edits with the segment lookup. Kind 1: a segmentable edit with its
 * segment count. Kind 0: an unsegmentable edit (edit, segmentable prefix of the word it came
 * from) with the longest prefix of the edit that segments, kept only when that prefix is longer
 * than the word's, so the next round starts from edits that got further.
 */
public final class SegmentScorer implements Function1 {
    public final Function1 lookup;
    public final int kind;

    public SegmentScorer(Function1 lookup, int kind) {
        this.lookup = lookup;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            Object segments = this.lookup.invoke((String) obj);
            return segments != null ? new o3.i_2(obj, segments) : null;
        }
        o3.i_2 pending = (o3.i_2) obj;
        String edit = (String) pending.d;
        int matched = ((Number) pending.e).intValue();
        int prefix = edit.length();
        while (prefix > 0 && this.lookup.invoke(edit.substring(0, prefix)) == null) {
            prefix--;
        }
        return prefix > matched ? new o3.i_2(edit, prefix) : null;
    }
}
