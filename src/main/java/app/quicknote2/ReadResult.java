/*
 * Success outcome of a read: the collected entries plus a count of skipped items, compared and
 * hashed on both values.
 */
package app.quicknote2;

import java.util.ArrayList;

public final class ReadResult implements PrewarmContinuation {
    public final ArrayList entries;
    public final int skipped;

    /**
     * The count comes first and the list second, the reverse of the field order.
     */
    public ReadResult(int i, ArrayList bookmarkContinuation) {
        this.entries = bookmarkContinuation;
        this.skipped = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadResult)) {
            return false;
        }
        ReadResult readResult = (ReadResult) obj;
        ArrayList list = readResult.entries;
        if (!this.entries.equals(list)) return false;
        if (this.skipped != readResult.skipped) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1, so empty entries with skipped 2 give 2 + 1 * 31 = 33.
        return Integer.hashCode(this.skipped) + (this.entries.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Read(entries=");
        sb.append(this.entries);
        sb.append(", skipped=");
        sb.append(this.skipped);
        sb.append(")");
        return sb.toString();
    }
}
