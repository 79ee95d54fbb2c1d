/*
 * Pairs a request sequence number with a start time as an immutable value object whose equality,
 * hash and text form all depend on both fields.
 */
package app.keyboard.ui;

public final class InputTrigger {
    public final long requestSequence;
    public final long startedNanos;

    public InputTrigger(long requestSequence, long startedNanos) {
        this.requestSequence = requestSequence;
        this.startedNanos = startedNanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputTrigger)) {
            return false;
        }
        InputTrigger inputTrigger = (InputTrigger) obj;
        return this.requestSequence == inputTrigger.requestSequence && this.startedNanos == inputTrigger.startedNanos;
    }

    @Override
    public final int hashCode() {
        // For small non-negative values Long.hashCode returns the value itself, so sequence 1 with
        // start 2 hashes to 1 * 31 + 2 = 33.
        return Long.hashCode(this.startedNanos) + (Long.hashCode(this.requestSequence) * 31);
    }

    @Override
    public final String toString() {
        return "InputTrigger(requestSequence=" + this.requestSequence + ", startedNanos=" + this.startedNanos + ")";
    }
}
