// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (minified): d = the state flow it shows.
package R3;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public class K_2 implements c0_2 {
    public final StateFlow<Object> d;

    @SuppressWarnings("unchecked")
    public K_2(StateFlow<?> flow) {
        this.d = (StateFlow<Object>) flow;
    }

    /** The files set a store's state through this view too: it hands on to the mutable flow it shows. */
    @SuppressWarnings("unchecked")
    public final boolean updateState(Object expect, Object update) {
        kotlinx.coroutines.flow.MutableStateFlow<Object> state = (kotlinx.coroutines.flow.MutableStateFlow<Object>) d;
        if (expect == null) {
            state.setValue(update);
            return true;
        }
        return state.compareAndSet(expect, update);
    }

    @Override
    public Object getValue() {
        return d.getValue();
    }

    @Override
    public List<Object> getReplayCache() {
        return d.getReplayCache();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collect(FlowCollector collector, Continuation continuation) {
        return d.collect(collector, continuation);
    }
}
