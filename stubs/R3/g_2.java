// Stands in for kotlinx.coroutines.flow.FlowCollector (minified): g = emit.
package R3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface g_2 extends FlowCollector<Object> {
    Object g(Object value, s3.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return g(value, s3.d_2.of(continuation));
    }

    /** A real collector seen as g_2. */
    @SuppressWarnings("unchecked")
    static g_2 of(FlowCollector<?> collector) {
        if (collector instanceof g_2) {
            return (g_2) collector;
        }
        FlowCollector<Object> c = (FlowCollector<Object>) collector;
        return (value, continuation) -> c.emit(value, continuation);
    }
}
