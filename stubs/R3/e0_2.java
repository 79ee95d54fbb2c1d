// Stands in for kotlinx.coroutines.flow.StateFlowImpl (minified), over a real MutableStateFlow:
// m(expect, update) = updateState (null expect sets), k = compareAndSet, l = setValue.
package R3;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Unlike StateFlowImpl, it also implements the program's EventBus and StateCell interfaces.
 */
public class e0_2 implements MutableStateFlow<Object>, c0_2, app.util.flow.EventBus, app.events.EventBus, flow.EventBus, flows.EventBus,
        state.EventBus, app.flow.EventBus, app.flow.StateCell {
    private final MutableStateFlow<Object> state;

    public e0_2(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    public final boolean m(Object expect, Object update) {
        if (expect == null) {
            state.setValue(update);
            return true;
        }
        return state.compareAndSet(expect, update);
    }

    /** The invented names' updateState: as m. */
    public final boolean updateState(Object expect, Object update) {
        return m(expect, update);
    }

    public final boolean k(Object expect, Object update) {
        return state.compareAndSet(expect, update);
    }

    public final void l(Object value) {
        state.setValue(value);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return state.compareAndSet(expect, update);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return state.getSubscriptionCount();
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return state.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return state.tryEmit(value);
    }

    @Override
    public void resetReplayCache() {
        state.resetReplayCache();
    }

    @Override
    public List<Object> getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }

    @Override
    public String toString() {
        return "MutableStateFlow(" + state.getValue() + ')';
    }
}
