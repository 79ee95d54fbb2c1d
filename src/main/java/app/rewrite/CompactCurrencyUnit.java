/*
 * Immutable value pairing a BigDecimal multiplier with a currency string, with equality over both
 * fields via Checks.areEqual.
 */
package app.rewrite;

import app.collect.Checks;
import java.math.BigDecimal;

public final class CompactCurrencyUnit {
    public final BigDecimal multiplier;
    public final String currency;

    public CompactCurrencyUnit(BigDecimal bigDecimal, String str) {
        this.multiplier = bigDecimal;
        this.currency = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompactCurrencyUnit)) {
            return false;
        }
        CompactCurrencyUnit compactCurrencyUnit = (CompactCurrencyUnit) obj;
        return Checks.areEqual(this.multiplier, compactCurrencyUnit.multiplier) && Checks.areEqual(this.currency, compactCurrencyUnit.currency);
    }

    public final int hashCode() {
        // The multiplier hash is weighted by 31 and added to the currency hash; neither field is
        // null-checked, so this throws if either was constructed as null.
        return this.currency.hashCode() + (this.multiplier.hashCode() * 31);
    }

    public final String toString() {
        return "CompactCurrencyUnit(multiplier=" + this.multiplier + ", currency=" + this.currency + ")";
    }
}
