package app.rewrite;

/**
 * A rewrite that passed every check of the finalization: its text after the lexicon, the text the
 * checks passed before it, and the trace.
 */
public final class RewriteSuccess implements TraceProvider {
    public final String text;
    public final String checkedText;
    public final RewriteFinalizationTrace trace;

    public RewriteSuccess(String text, String checkedText, RewriteFinalizationTrace trace) {
        this.text = text;
        this.checkedText = checkedText;
        this.trace = trace;
    }

    @Override
    public final RewriteFinalizationTrace getTrace() {
        return this.trace;
    }
}
