// Stands in for kotlinx.coroutines.flow.internal.AbortFlowException (final there) under an invented name:
// thrown by a collector to end the collection early, carrying the collector that threw it.
package app.util.suspend;

import java.util.concurrent.CancellationException;

public final class SuspendFallthrough extends CancellationException {
    public final Object owner;

    public SuspendFallthrough(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
