// Stands in for kotlinx.coroutines.flow's combine(flow1, flow2, transform) flow (minified); the transform gets an s3.d_2.
package R3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class G_2 implements f_2 {
    private final Flow<Object> combined;

    @SuppressWarnings("unchecked")
    public G_2(Flow<?> first, Flow<?> second, Function3 transform) {
        this.combined = FlowKt.combine(first, second, (a, b, k) -> transform.invoke(a, b, s3.d_2.of(k)));
    }

    @Override
    public Object b(g_2 collector, s3.d_2 continuation) {
        return combined.collect(collector, continuation);
    }
}
