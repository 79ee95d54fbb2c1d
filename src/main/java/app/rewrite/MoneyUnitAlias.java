/*
 * Value pairing a string with an I3.g_2 range; equality and hashing use both.
 */
package app.rewrite;

public final class MoneyUnitAlias {
    public final I3.g_2 range;
    public final String value;

    public MoneyUnitAlias(I3.g_2 range, String value) {
        // Only range goes through D3.l_2.f; value has no such call, and equals and hashCode both
        // accept a null value.
        D3.l_2.f(range, "range");
        this.value = value;
        this.range = range;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoneyUnitAlias)) {
            return false;
        }
        MoneyUnitAlias moneyUnitAlias = (MoneyUnitAlias) obj;
        return D3.l_2.a(this.value, moneyUnitAlias.value) && D3.l_2.a(this.range, moneyUnitAlias.range);
    }

    public final int hashCode() {
        // Dereferences range, so it may not be null when hashed; a null value hashes as 0.
        return this.range.hashCode() + ((this.value == null ? 0 : this.value.hashCode()) * 31);
    }

    public final String toString() {
        return "MoneyUnitAlias(value=" + this.value + ", range=" + this.range + ")";
    }
}
