/*
 * Failure reason with the code "too_fast" that carries a rate in units per second. Equality,
 * hashing and toString depend on that rate alone.
 */
package app.asr;

public final class TooFast extends FailureReason {
    public final double unitsPerSecond;

    public TooFast(double d) {
        super("too_fast");
        this.unitsPerSecond = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TooFast)) {
            return false;
        }
        // Double.compare treats two NaN rates as equal and 0.0 and -0.0 as different, which is
        // consistent with Double.hashCode.
        return Double.compare(this.unitsPerSecond, ((TooFast) obj).unitsPerSecond) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.unitsPerSecond);
    }

    @Override
    public final String toString() {
        return "TooFast(unitsPerSecond=" + this.unitsPerSecond + ')';
    }
}
