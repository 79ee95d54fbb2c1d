/*
 * Immutable holder for one untyped list of events, whose own equals and hashCode decide this
 * trace's.
 */
package app.rewrite;

import D3.Intrinsics;
import java.util.List;

public final class AlphanumericBoundaryTrace {
    /**
     * Kept as passed in, not copied here, so later changes to the list show through this trace.
     */
    public final List events;

    public AlphanumericBoundaryTrace(List events) {
        Intrinsics.f(events, "events");
        this.events = events;
    }

    public String toString() {
        // Printed as AlphanumericIdentifierBoundaryTrace, not by the class name.
        return "AlphanumericIdentifierBoundaryTrace(events=" + this.events + ")";
    }

    public int hashCode() {
        return this.events.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlphanumericBoundaryTrace)) {
            return false;
        }
        AlphanumericBoundaryTrace alphanumericBoundaryTrace = (AlphanumericBoundaryTrace) other;
        return Intrinsics.a(this.events, alphanumericBoundaryTrace.events);
    }
}
