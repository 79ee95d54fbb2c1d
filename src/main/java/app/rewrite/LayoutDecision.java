package app.rewrite;

/**
 * The auto-layout gate of a rewrite (AppSupport.decideAutoLayout): routing allowed, or the reason of
 * the first check that refuses it.
 */
public final class LayoutDecision {
    public final boolean allowed;
    public final PolicyDecision reason;

    public LayoutDecision() {
        this(true, null);
    }

    public LayoutDecision(boolean allowed, PolicyDecision reason) {
        this.allowed = allowed;
        this.reason = reason;
    }
}
