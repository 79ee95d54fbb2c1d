/*
 * Immutable value marking a stretch of text of a given segment kind together with its code-point
 * range. The constructor rejects a null range. Equality uses == for kind and null-safe equality
 * for text and range.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import ranges.CodePointRange;

public final class LeakRange {
    public final SegmentKind kind;
    public final String text;
    public final CodePointRange range;

    public LeakRange(SegmentKind segmentKind, String text, CodePointRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        this.kind = segmentKind;
        this.text = text;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeakRange)) {
            return false;
        }
        LeakRange leakRange = (LeakRange) obj;
        if (this.kind != leakRange.kind) {
            return false;
        }
        return Intrinsics.areEqual(this.text, leakRange.text) && Intrinsics.areEqual(this.range, leakRange.range);
    }

    @Override
    public final int hashCode() {
        // kind must be non-null here. Its hash times 31 is combined with text through
        // StringUtils.combine, and then range's hash is added.
        return this.range.hashCode() + StringUtils.combine(this.kind.hashCode() * 31, 31, this.text);
    }

    public final String toString() {
        return "LeakRange(kind=" + this.kind + ", text=" + this.text + ", range=" + this.range + ")";
    }
}
