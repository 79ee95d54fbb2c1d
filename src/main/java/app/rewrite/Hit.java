/*
 * An immutable span from start to end tagged with an AnchorKind reason, usable wherever a Sentinel
 * is expected.
 */
package app.rewrite;

public final class Hit implements Sentinel {
    public final int start;
    public final int end;
    public final AnchorKind reason;

    public Hit(int start, int end, AnchorKind reason) {
        this.start = start;
        this.end = end;
        this.reason = reason;
    }

    public final int getEnd() {
        return end;
    }

    public final AnchorKind getReason() {
        return reason;
    }

    public final int getStart() {
        return start;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Hit)) {
            return false;
        }

        Hit other = (Hit) o;

        int start = other.start;

        if (this.start != start) {
            return false;
        }

        if (end != other.end) {
            return false;
        }

        return reason == other.reason;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(start) * 31;

        int combined = t.h_2.a(end, hash, 31);

        return reason.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "Hit(start=" + start + ", end=" + end + ", reason=" + reason + ")";
    }
}
