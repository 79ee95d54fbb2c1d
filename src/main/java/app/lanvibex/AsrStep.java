/*
 * Single suspending evaluation called with the caller's continuation.
 */
package app.lanvibex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface AsrStep {
    Object evaluate(kotlin.coroutines.Continuation continuation);
}
