/*
 * Value type pairing a SelectionScope kind with an ordinal, with equality and hashing over both,
 * so Anchor(k) and Anchor(k, 1) are equal and hash alike.
 */
package app.rewrite;

public final class Anchor {
    public final SelectionScope kind;
    public final int ordinal;

    /**
     * Sets the ordinal to 1, the same result as the two-argument form called with 1.
     */
    public Anchor(SelectionScope selectionScope) {
        this.kind = selectionScope;
        this.ordinal = 1;
    }

    public Anchor(SelectionScope selectionScope, int ordinal) {
        this.kind = selectionScope;
        this.ordinal = ordinal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Anchor)) {
            return false;
        }
        Anchor anchor = (Anchor) obj;
        // kind is compared by reference, so two anchors match only when they hold the very same
        // kind instance.
        return this.kind == anchor.kind && this.ordinal == anchor.ordinal;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.ordinal) + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Anchor(kind=" + this.kind + ", ordinal=" + this.ordinal + ")";
    }
}
