package app.lexicon.match;

import kotlin.coroutines.Continuation;

/**
 * A collector of values, as SuspendAction kind 9 hands each one on (its result may be
 * COROUTINE_SUSPENDED). No file builds that kind, so this holds only what it calls.
 */
public interface MissingContext {
    Object collect(Object value, Continuation continuation);
}
