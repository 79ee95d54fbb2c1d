/*
 * Holds a time string, the remaining text and the code-point range of the time as an immutable
 * value, with equality, hashing and a string form over all three fields.
 */
package app.callout;

import strings.StringUtils;

public final class NoteTime {
    public final String time;
    public final String rest;
    public final app.text.range.CodePointRange range;

    /**
     * Takes the range first, ahead of time and rest, which differs from the field order.
     */
    public NoteTime(app.text.range.CodePointRange codePointRange, String time, String rest) {
        this.time = time;
        this.rest = rest;
        this.range = codePointRange;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoteTime)) {
            return false;
        }
        NoteTime noteTime = (NoteTime) other;
        return D3.l_2.a(this.time, noteTime.time) && D3.l_2.a(this.rest, noteTime.rest) && D3.l_2.a(this.range, noteTime.range);
    }

    @Override
    public final int hashCode() {
        // range and time are dereferenced directly, so both must be non-null whenever the object
        // is hashed.
        return this.range.hashCode() + StringUtils.c(this.time.hashCode() * 31, 31, this.rest);
    }

    @Override
    public final String toString() {
        return "Time(time=" + this.time + ", rest=" + this.rest + ", range=" + this.range + ")";
    }
}
