/*
 * Immutable style for a page section: column width, column count and surface kind, compared and
 * hashed on all three.
 */
package app.callout;

import hashing.HashUtils;

public final class SectionStyle {
    public final ColumnWidth width;

    /**
     * Stored without any range check.
     */
    public final int columns;

    public final SurfaceKind surface;

    /**
     * No argument is null-checked, but hashCode calls width and surface directly, so both must be
     * non-null.
     */
    public SectionStyle(ColumnWidth width, int columns, SurfaceKind surface) {
        this.width = width;
        this.columns = columns;
        this.surface = surface;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionStyle)) {
            return false;
        }
        SectionStyle casted = (SectionStyle) other;
        if (this.width != casted.width) {
            return false;
        }
        if (this.columns != casted.columns) {
            return false;
        }
        if (this.surface != casted.surface) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // width's hash times 31, combined with columns, plus the surface hash.
        return this.surface.hashCode() + HashUtils.combineInt(this.columns, this.width.hashCode() * 31, 31);
    }

    public final String toString() {
        return "SectionStyle(width=" + this.width + ", columns=" + this.columns + ", surface=" + this.surface + ")";
    }
}
