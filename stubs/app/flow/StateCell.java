// Stands in for kotlinx.coroutines.flow.MutableStateFlow under an invented name; R3.e0_2 is one.
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateCell extends MutableStateFlow<Object> {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);

    boolean m(Object expect, Object update);

    /** Minified updateState: a null expect sets the value. */
    default boolean updateState(Object expect, Object update) {
        return m(expect, update);
    }
}
