// Stands in for kotlinx.coroutines.flow.StateFlow (minified).
package R3;

import kotlinx.coroutines.flow.StateFlow;

public interface c0_2 extends StateFlow<Object>, f_2 {
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object b(g_2 collector, s3.d_2 continuation) {
        return collect(collector, continuation);
    }
}
