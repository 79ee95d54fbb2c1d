/*
 * Carries a single FailureReason as an Outcome; it prints itself under the name Invalid rather
 * than its class name.
 */
package app.rewrite;

public final class Invalid2 implements Outcome {

    public Invalid2(FailureReason reason) {
        this.reason = reason;
    }

    public final FailureReason reason;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Invalid2))
            return false;
        Invalid2 that = (Invalid2) other;
        // The reasons are compared with ==, so equality means the same reason object.
        return this.reason == that.reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Invalid(reason=" + this.reason + ")";
    }
}
