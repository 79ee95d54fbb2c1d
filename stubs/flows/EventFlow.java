// Stands in for kotlinx.coroutines.flow.MutableSharedFlow under an invented name (the note list screen's event flow).
package flows;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface EventFlow extends MutableSharedFlow<Object> {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
