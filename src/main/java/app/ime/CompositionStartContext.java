/*
 * Pairs an optional commit boundary with an optional composing state; EMPTY holds neither, and
 * toString hides both.
 */
package app.ime;

public final class CompositionStartContext {
    public static final CompositionStartContext EMPTY = new CompositionStartContext(null, null);
    public final CommitBoundaryContext boundary;
    public final ComposingState state;

    public CompositionStartContext(CommitBoundaryContext boundary, ComposingState state) {
        this.boundary = boundary;
        this.state = state;
    }

    @Override
    public final String toString() {
        return "CompositionStartContext(redacted)";
    }
}
