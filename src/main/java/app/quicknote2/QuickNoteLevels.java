/*
 * Value that pairs a list of bars with a silentMs count. Equality compares both fields. EMPTY is a
 * shared instance built from p3.v_2.d and zero.
 */
package app.quicknote2;

import java.util.List;

public final class QuickNoteLevels {
    public static final QuickNoteLevels EMPTY = new QuickNoteLevels(p3.v_2.d, 0L);
    public final long silentMs;
    public final List bars;

    public QuickNoteLevels(List bars, long silentMs) {
        // bars is passed to D3.l_2.f.
        D3.l_2.f(bars, "bars");
        this.bars = bars;
        this.silentMs = silentMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickNoteLevels)) {
            return false;
        }
        QuickNoteLevels quickNoteLevels = (QuickNoteLevels) obj;
        return D3.l_2.a(this.bars, quickNoteLevels.bars)
                && this.silentMs == quickNoteLevels.silentMs;
    }

    public final int hashCode() {
        // Equals bars.hashCode() * 31 + Long.hashCode(silentMs). For example, a bars hash of 2 and
        // a silentMs of 5 give 67.
        return Long.hashCode(this.silentMs)
                + (this.bars.hashCode() * 31);
    }

    public final String toString() {
        return "QuickNoteLevels(bars=" + this.bars + ", silentMs=" + this.silentMs + ")";
    }
}
