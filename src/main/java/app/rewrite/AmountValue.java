package app.rewrite;

/**
 * One spoken money amount in canonical form: the Arabic amount text ("300", "1.5") and the unit key
 * ("yuan", "kuai", "jiao", "fen", "usd"), which ChineseNumeralNormalizer.unitPattern turns into the
 * unit spellings a rewrite may use.
 */
public final class AmountValue {
    public final String amount;
    public final String unit;

    public AmountValue(String amount, String unit) {
        D3.l_2.f(amount, "amount");
        D3.l_2.f(unit, "unit");
        this.amount = amount;
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AmountValue)) {
            return false;
        }
        AmountValue other = (AmountValue) o;
        return this.amount.equals(other.amount) && this.unit.equals(other.unit);
    }

    @Override
    public final int hashCode() {
        return this.unit.hashCode() + (this.amount.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AmountValue(amount=" + this.amount + ", unit=" + this.unit + ")";
    }
}
