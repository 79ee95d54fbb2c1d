/*
 * Wraps one anchor in a value type. Equality and hash both delegate to the anchor, so wrappers
 * around equal anchors behave as equal set members and map keys.
 */
package app.rewrite;

public final class SingleAnchor {
    public final Anchor anchor;

    public SingleAnchor(Anchor anchor) {
        D3.l_2.f(anchor, "anchor");
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SingleAnchor)) return false;
        SingleAnchor that = (SingleAnchor) other;
        if (!D3.l_2.a(this.anchor, that.anchor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.anchor.hashCode();
    }

    @Override
    public final String toString() {
        return "Single(anchor=" + anchor + ")";
    }
}
