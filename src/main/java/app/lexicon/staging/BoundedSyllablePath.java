/*
 * Wraps a list of edges as one path, and takes its equality and hash straight from that list.
 */
package app.lexicon.staging;

import java.util.List;

public final class BoundedSyllablePath {

    /**
     * Declared as Object but always assigned a List by the constructor, so two paths are equal
     * exactly when their lists are equal.
     */
    public final Object edges;

    public BoundedSyllablePath(List edges) {
        this.edges = edges;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof BoundedSyllablePath)) {
            return false;
        } else {
            return this.edges.equals(((BoundedSyllablePath)other).edges);
        }
    }

    public final int hashCode() {
        return this.edges.hashCode();
    }

    public final String toString() {
        return "BoundedSyllablePath(edges=" + this.edges + ")";
    }
}
