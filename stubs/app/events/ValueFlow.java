// Stands in for kotlinx.coroutines.flow.StateFlow under an invented name; app.flow.EventFlow is one.
package app.events;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public interface ValueFlow extends StateFlow<Object> {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
