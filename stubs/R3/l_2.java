// Stands in for kotlinx.coroutines.flow's onCompletion flow (minified): the action runs with the collector (as g_2) and
// the cause once the upstream ends.
package R3;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class l_2 implements f_2 {
    private final Flow<Object> flow;

    @SuppressWarnings("unchecked")
    public l_2(Flow<?> upstream, Function3 action) {
        this.flow = FlowKt.onCompletion((Flow<Object>) upstream,
                (collector, cause, continuation) -> action.invoke(g_2.of(collector), cause, s3.d_2.of(continuation)));
    }

    @Override
    public Object b(g_2 collector, s3.d_2 continuation) {
        return flow.collect(collector, continuation);
    }
}
