/*
 * A measured amount tagged with its MeasurementKind, usable as a RangedValue; equality compares
 * category by reference and value through D3.l_2.a.
 */
package app.rewrite;

public final class Scalar implements RangedValue {
    public final MeasurementKind category;
    public final AmountValue value;

    public Scalar(MeasurementKind category, AmountValue value) {
        this.category = category;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Scalar)) {
            return false;
        }

        Scalar other = (Scalar) o;

        MeasurementKind category = other.category;

        if (this.category != category) {
            return false;
        }

        if (!D3.l_2.a(value, other.value)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is category * 31 + value, covering the same two fields as equals.
        int hash = category.hashCode() * 31;

        return value.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Scalar(category=" + category + ", value=" + value + ")";
    }
}
