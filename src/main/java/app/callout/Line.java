/*
 * Immutable pair of a line's text and an end offset, compared and hashed on both fields.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;

public final class Line {
    public final String text;

    public final int end;

    /**
     * Neither argument is checked, but text must be non-null because hashCode calls text.hashCode
     * directly.
     */
    public Line(String text, int end) {
        this.text = text;
        this.end = end;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Line)) {
            return false;
        }
        Line casted = (Line) other;
        if (!Intrinsics.areEqual(this.text, casted.text)) {
            return false;
        }
        if (this.end != casted.end) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // text's hash times 31 plus end, e.g. text "a" (hash 97) and end 5 give 97 * 31 + 5 =
        // 3012.
        return Integer.hashCode(this.end) + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "Line(text=" + this.text + ", end=" + this.end + ")";
    }
}
