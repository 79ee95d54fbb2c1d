/*
 * Pairs a list of raw slots with a currentToRaw value, with equality, hashing and printing over
 * both.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.List;

public final class Slots {
    /**
     * Stored as Object although the constructor takes a List, so reading it back as a list needs a
     * cast; equals and hashCode call its methods directly and need it non-null.
     */
    public final Object currentToRaw;
    public final ArrayList rawSlots;

    public Slots(ArrayList rawSlots, List currentToRaw) {
        this.rawSlots = rawSlots;
        this.currentToRaw = currentToRaw;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Slots)) {
            return false;
        }
        Slots slots = (Slots) obj;
        return this.rawSlots.equals(slots.rawSlots) && this.currentToRaw.equals(slots.currentToRaw);
    }

    @Override
    public final int hashCode() {
        return this.currentToRaw.hashCode() + (this.rawSlots.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Slots(rawSlots=" + this.rawSlots + ", currentToRaw=" + this.currentToRaw + ")";
    }
}
