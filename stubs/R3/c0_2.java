// Stands in for kotlinx.coroutines.flow.StateFlow (minified).
package R3;

import kotlinx.coroutines.flow.StateFlow;

public interface c0_2 extends StateFlow<Object>, f_2 {
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object b(g_2 collector, kotlin.coroutines.Continuation continuation) {
        return collect(collector, continuation);
    }
}
