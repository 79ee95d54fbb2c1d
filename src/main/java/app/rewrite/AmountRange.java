package app.rewrite;

/** A spoken money range ("三到五块") in canonical form: its lower and upper amount. */
public final class AmountRange implements RangedValue {
    public final AmountValue lower;
    public final AmountValue upper;

    public AmountRange(AmountValue lower, AmountValue upper) {
        D3.l_2.f(lower, "lower");
        D3.l_2.f(upper, "upper");
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AmountRange)) {
            return false;
        }
        AmountRange other = (AmountRange) o;
        return this.lower.equals(other.lower) && this.upper.equals(other.upper);
    }

    @Override
    public final int hashCode() {
        return this.upper.hashCode() + (this.lower.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AmountRange(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
