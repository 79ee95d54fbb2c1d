/*
 * Wraps one OutputOccurrence as an Event of the Expected kind; equality and hashing rest on that
 * occurrence alone, so two Expected events match exactly when their occurrences are equal.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;

public final class Expected implements Event {

    public final OutputOccurrence occurrence;

    public Expected(OutputOccurrence occurrence) {
        // A null occurrence is rejected here, which lets hashCode and toString use the field
        // without a null check.
        Intrinsics.checkNotNullParameter(occurrence, "occurrence");
        this.occurrence = occurrence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Expected))
            return false;
        Expected that = (Expected) other;
        if (!Intrinsics.areEqual(this.occurrence, that.occurrence))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.occurrence.hashCode();
    }

    @Override
    public final String toString() {
        return "Expected(occurrence=" + this.occurrence + ")";
    }
}
