/*
 * Single suspending check called with the caller's continuation.
 */
package app.lanvibex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface AsrQualityStep {
    Object check(kotlin.coroutines.Continuation continuation);
}
