/*
 * A value pair of a number and an I3.g_2 range, with equality and hashing over both fields.
 */
package app.rewrite;

public final class Occurrence2 {
    public final int number;
    public final I3.g_2 range;

    public Occurrence2(int number, I3.g_2 range) {
        // Only range is passed to D3.l_2.f; number takes any int.
        D3.l_2.f(range, "range");
        this.range = range;
        this.number = number;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Occurrence2)) return false;
        Occurrence2 o = (Occurrence2) other;
        if (!D3.l_2.a(this.range, o.range)) return false;
        return this.number == o.number;
    }

    @Override
    public final int hashCode() {
        int result = this.range.hashCode();
        // The hash is 31 times the range's hash plus number; a range hashing to 10 with number 3
        // gives 313.
        return result * 31 + Integer.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return "Occurrence(range=" + this.range + ", number=" + this.number + ")";
    }
}
