/*
 * Holds a step-order extraction, namely the expected number sequence, the markers found for it and
 * their shared MarkerKind, compared by value.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.List;

public final class Extraction2 {
    public final List expectedSequence;
    public final ArrayList markers;
    public final MarkerKind mode;

    public Extraction2(List expectedSequence, ArrayList markers, MarkerKind mode) {
        this.expectedSequence = expectedSequence;
        this.markers = markers;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Extraction2)) {
            return false;
        }

        Extraction2 other = (Extraction2) o;

        List expectedSequence = other.expectedSequence;

        if (!this.expectedSequence.equals(expectedSequence)) {
            return false;
        }

        if (!markers.equals(other.markers)) {
            return false;
        }

        return mode == other.mode;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (expectedSequence * 31 + markers) * 31 + mode, the same three
        // fields equals compares, so equal instances hash alike.
        int hash = expectedSequence.hashCode() * 31;

        int combined = (markers.hashCode() + hash) * 31;

        return mode.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "Extraction(expectedSequence=" + expectedSequence + ", markers=" + markers + ", mode=" + mode + ")";
    }
}
