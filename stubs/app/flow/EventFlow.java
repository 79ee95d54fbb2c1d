// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (asStateFlow) under an invented name.
package app.flow;

import kotlinx.coroutines.flow.StateFlow;

public class EventFlow extends R3.K_2 implements app.events.ValueFlow {
    public EventFlow(StateFlow<?> flow) {
        super(flow);
    }
}
