// Stands in for kotlinx.coroutines.flow.Flow (minified): b = collect.
package R3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface f_2 extends Flow<Object> {
    Object b(g_2 collector, s3.d_2 continuation);

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return b(g_2.of(collector), s3.d_2.of(continuation));
    }

    /** A real flow seen as f_2. */
    @SuppressWarnings("unchecked")
    static f_2 of(Flow<?> flow) {
        if (flow instanceof f_2) {
            return (f_2) flow;
        }
        Flow<Object> f = (Flow<Object>) flow;
        return (collector, continuation) -> f.collect(collector, continuation);
    }
}
