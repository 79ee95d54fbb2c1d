/*
 * Immutable record of a marker: its indent, kind string, start offset and text, with equality and
 * hashing over all four fields.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import hashing.HashUtils;

public final class Marker {
    public final int indent;

    public final String kind;

    public final int start;

    public final String text;

    /**
     * kind and text must be non-null; the parameter order (indent, start, kind, text) differs from
     * the field order, so pass arguments by position with care.
     */
    public Marker(int indent, int start, String kind, String text) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(text, "text");
        this.indent = indent;
        this.kind = kind;
        this.start = start;
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Marker)) {
            return false;
        }
        Marker casted = (Marker) other;
        if (this.indent != casted.indent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, casted.kind)) {
            return false;
        }
        if (this.start != casted.start) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, casted.text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains the fields in declaration order: indent times 31, then kind via combineString,
        // then start via combineInt, and finally adds text's hash.
        return this.text.hashCode() + HashUtils.combineInt(this.start, StringUtils.combineString(Integer.hashCode(this.indent) * 31, 31, this.kind), 31);
    }

    public final String toString() {
        return "Marker(indent=" + this.indent + ", kind=" + this.kind + ", start=" + this.start + ", text=" + this.text + ")";
    }
}
