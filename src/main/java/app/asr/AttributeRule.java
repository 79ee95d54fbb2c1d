/*
 * Pairs a FieldKind with a set of allowed values and gives the pair value semantics, so two rules
 * built from the same shape and equal sets compare equal and hash alike.
 */
package app.asr;

import java.util.Set;

public final class AttributeRule {
    public final FieldKind shape;
    public final Set allowedValues;

    public AttributeRule(FieldKind shape, Set allowedValues) {
        this.shape = shape;
        this.allowedValues = allowedValues;
    }

    @Override
    public String toString() {
        return "AttributeRule(shape=" + this.shape + ", allowedValues=" + this.allowedValues + ")";
    }

    @Override
    public int hashCode() {
        int hash = this.shape.hashCode();
        // A null allowedValues adds 0, so a rule without a set still hashes.
        hash = hash * 31 + (this.allowedValues == null ? 0 : this.allowedValues.hashCode());
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttributeRule)) {
            return false;
        }
        AttributeRule that = (AttributeRule) other;
        // shape is compared with ==, so equality rests on the identity of the FieldKind value.
        return this.shape == that.shape && D3.l_2.a(this.allowedValues, that.allowedValues);
    }
}
