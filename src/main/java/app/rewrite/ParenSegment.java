/*
 * Pairs an IntRange with a text string, as a plain value with field-wise equals, hashCode and
 * toString.
 */
package app.rewrite;

import D3.Intrinsics;
import I3.IntRange;

public final class ParenSegment {
    public final IntRange range;
    public final String text;

    public ParenSegment(IntRange range, String text) {
        Intrinsics.f(range, "range");
        this.range = range;
        // Not checked here, yet hashCode and equals call it directly, so it must be non-null.
        this.text = text;
    }

    public int hashCode() {
        int result = this.range.hashCode();
        // Two segments with the same text at different ranges hash and compare as different.
        return (result * 31) + this.text.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParenSegment)) {
            return false;
        }
        ParenSegment parenSegment = (ParenSegment) other;
        if (!Intrinsics.a(this.range, parenSegment.range)) {
            return false;
        }
        return Intrinsics.a(this.text, parenSegment.text);
    }

    public String toString() {
        return "ParenSegment(range=" + this.range + ", text=" + this.text + ")";
    }
}
