/*
 * One recorded rewrite of a value: its ValueKind, the original text and the text it was rendered
 * as. MoneyUnitFixer builds a replacement event instead of editing an existing one.
 */
package app.rewrite;

// ─── Event ────────────────────────────────────────────────────────────────────
public final class RewriteEvent {
    public final ValueKind category;
    public final String      original;
    public final String      rendered;

    /**
     * All three values are stored as given, and nothing here checks them for null.
     */
    public RewriteEvent(ValueKind category, String original, String rendered) {
        this.category = category;
        this.original = original;
        this.rendered = rendered;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewriteEvent)) return false;
        RewriteEvent o = (RewriteEvent) other;
        if (this.category != o.category) return false;
        if (!D3.l_2.a(this.original, o.original)) return false;
        return D3.l_2.a(this.rendered, o.rendered);
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so hashing needs category, original and rendered to
        // be non-null.
        int result = this.category.hashCode();
        result = result * 31 + this.original.hashCode();
        return result * 31 + this.rendered.hashCode();
    }

    @Override
    public final String toString() {
        return "Event(category=" + this.category + ", original=" + this.original +
                ", rendered=" + this.rendered + ")";
    }
}
