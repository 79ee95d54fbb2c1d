/*
 * Value pair of a string key and a flag for an ordinary quantity suffix, equal only when both the
 * key and the flag match.
 */
package app.rewrite;

public final class RawSlot {
    public final boolean hasOrdinaryQuantitySuffix;
    public final String key;

    public RawSlot(String key, boolean hasOrdinaryQuantitySuffix) {
        D3.l_2.f(key, "key");
        this.key = key;
        this.hasOrdinaryQuantitySuffix = hasOrdinaryQuantitySuffix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawSlot)) {
            return false;
        }
        RawSlot rawSlot = (RawSlot) obj;
        return D3.l_2.a(this.key, rawSlot.key) && this.hasOrdinaryQuantitySuffix == rawSlot.hasOrdinaryQuantitySuffix;
    }

    @Override
    public int hashCode() {
        // Folds the key as 31 times its hash plus the flag's hash, covering the same two fields
        // equals compares.
        return Boolean.hashCode(this.hasOrdinaryQuantitySuffix) + (this.key.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "RawSlot(key=" + this.key + ", hasOrdinaryQuantitySuffix=" + this.hasOrdinaryQuantitySuffix + ")";
    }
}
