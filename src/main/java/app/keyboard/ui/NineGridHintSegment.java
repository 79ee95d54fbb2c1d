/*
 * Immutable value holder for one hint segment: two digit bounds, its letters and rawLengthAtTap.
 * Two segments are equal only when all four fields match, and hashCode folds the same four fields.
 * That keeps equal segments hashing alike when they are used as map keys or set elements.
 */
package app.keyboard.ui;

public final class NineGridHintSegment {
    public final int digitStart;
    public final int digitEnd;
    public final String letters;
    public final int rawLengthAtTap;

    public NineGridHintSegment(int digitStart, int digitEnd, String letters, int rawLengthAtTap) {
        D3.l_2.f(letters, "letters");
        this.digitStart = digitStart;
        this.digitEnd = digitEnd;
        this.letters = letters;
        this.rawLengthAtTap = rawLengthAtTap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NineGridHintSegment)) return false;
        NineGridHintSegment that = (NineGridHintSegment) other;
        if (this.digitStart != that.digitStart) return false;
        if (this.digitEnd != that.digitEnd) return false;
        if (!D3.l_2.a(this.letters, that.letters)) return false;
        return this.rawLengthAtTap == that.rawLengthAtTap;
    }

    @Override
    public final int hashCode() {
        // digitStart's hash is multiplied by 31 and passed with digitEnd to t.h_2.a. That result
        // and letters go to B.a_2.c, and rawLengthAtTap's Integer hash is added to the total.
        return Integer.hashCode(this.rawLengthAtTap) + B.a_2.c(t.h_2.a(this.digitEnd, Integer.hashCode(this.digitStart) * 31, 31), 31, this.letters);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NineGridHintSegment(digitStart=");
        builder.append(this.digitStart);
        builder.append(", digitEnd=");
        builder.append(this.digitEnd);
        builder.append(", letters=");
        builder.append(this.letters);
        builder.append(", rawLengthAtTap=");
        return B.a_2.m(builder, this.rawLengthAtTap, ")");
    }
}
