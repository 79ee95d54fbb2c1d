/*
 * Immutable wrapper around a list of trace events, with equality decided by l_2.a on the two lists
 * and the hash taken from the list itself.
 */
package app.rewrite;

import D3.l_2;
import java.util.List;

public final class ArabicNumericPriorityTrace {
    public final List events;

    public ArabicNumericPriorityTrace(List events) {
        l_2.f(events, "events");
        // The list reference is stored as given, so later changes to that list show through
        // events, equals and hashCode.
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArabicNumericPriorityTrace)) {
            return false;
        }
        return l_2.a(this.events, ((ArabicNumericPriorityTrace) other).events);
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "ArabicNumericPriorityTrace(events=" + this.events + ")";
    }
}
