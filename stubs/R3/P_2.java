// Stands in for kotlinx.coroutines.flow.FlowKt (minified): c = MutableStateFlow, q = stateIn, o = flowOn,
// k = distinctUntilChanged.
package R3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class P_2 {
    private P_2() {
    }

    public static e0_2 c(Object initial) {
        return new e0_2(initial);
    }

    @SuppressWarnings("unchecked")
    public static K_2 q(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initial) {
        // The state it shows is a StateFlowImpl (e0_2), as the minified code reads it through d; it takes
        // each value of flow, collected in scope from now on.
        e0_2 state = new e0_2(initial);
        FlowKt.launchIn(FlowKt.onEach((Flow<Object>) flow, (value, continuation) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }), scope);
        return new K_2(state);
    }

    public static f_2 o(Flow<?> flow, CoroutineContext context) {
        return f_2.of(FlowKt.flowOn(flow, context));
    }

    public static f_2 k(Flow<?> flow) {
        return f_2.of(FlowKt.distinctUntilChanged(flow));
    }
}
