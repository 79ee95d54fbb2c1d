package app.lexicon.match;

import kotlin.coroutines.Continuation;

/** A collector that hands each value on to its delegate (SuspendAction kind 9 reads the delegate). */
public final class MatchCandidate implements MissingContext {
    public final MissingContext delegate;

    public MatchCandidate(MissingContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object collect(Object value, Continuation continuation) {
        return delegate.collect(value, continuation);
    }
}
