package app.rewrite;

/**
 * A start and end constraint whose category is always MeasurementKind.MoneyAmount. equals compares
 * only start and end, which is enough because the category never varies.
 */
public final class AmountRange implements RangedValue {
    public final AmountValue start;
    public final AmountValue end;

    public AmountRange(AmountValue start, AmountValue end) {
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmountRange)) {
            return false;
        }
        AmountRange range = (AmountRange) other;
        if (!this.start.equals(range.start) || !this.end.equals(range.end)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The fixed category still feeds the hash. toString labels this Range.
        return this.end.hashCode() + ((this.start.hashCode() + (MeasurementKind.MoneyAmount.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Range(category=" + MeasurementKind.MoneyAmount + ", start=" + this.start + ", end=" + this.end + ")";
    }
}
