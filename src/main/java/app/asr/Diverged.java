/*
 * Failure reason with the code "diverged" that carries a cer value. Two instances are equal, and
 * hash alike, exactly when their cer values compare equal.
 */
package app.asr;

public final class Diverged extends FailureReason {
    public final double cer;

    public Diverged(double d) {
        super("diverged");
        this.cer = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Diverged)) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches Double.hashCode.
        return Double.compare(this.cer, ((Diverged) obj).cer) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.cer);
    }

    @Override
    public final String toString() {
        return "Diverged(cer=" + this.cer + ')';
    }
}
