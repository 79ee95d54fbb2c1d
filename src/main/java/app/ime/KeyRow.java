/*
 * Describes one keyboard row by its letters and its indent, measured in keys, as a value with
 * field-wise equality. hashCode needs letters to be non-null.
 */
package app.ime;

import D3.l_2;

public final class KeyRow {
    public final String letters;
    public final double indentKeys;

    public KeyRow(String letters, double indentKeys) {
        this.letters = letters;
        this.indentKeys = indentKeys;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyRow)) {
            return false;
        }
        KeyRow it = (KeyRow) other;
        if (!l_2.a(this.letters, it.letters)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which keeps equals
        // consistent with Double.hashCode.
        return Double.compare(this.indentKeys, it.indentKeys) == 0;
    }

    @Override
    public int hashCode() {
        return (this.letters.hashCode() * 31) + Double.hashCode(this.indentKeys);
    }

    @Override
    public String toString() {
        return "Row(letters=" + this.letters + ", indentKeys=" + this.indentKeys + ")";
    }
}
