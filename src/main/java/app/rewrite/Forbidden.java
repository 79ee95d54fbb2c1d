/*
 * Wraps one OutputOccurrence as an Event of the Forbidden kind, built the same way as Expected.
 * Because equals checks the class first, a Forbidden and an Expected holding the same occurrence
 * never compare equal.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;

public final class Forbidden implements Event {

    public final OutputOccurrence occurrence;

    public Forbidden(OutputOccurrence occurrence) {
        // A null occurrence fails here, so hashCode and toString can use the field directly.
        Intrinsics.checkNotNullParameter(occurrence, "occurrence");
        this.occurrence = occurrence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Forbidden))
            return false;
        Forbidden that = (Forbidden) other;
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
        return "Forbidden(occurrence=" + this.occurrence + ")";
    }
}
