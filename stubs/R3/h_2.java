// Stands in for kotlinx.coroutines.flow's small flows merged by R8 (minified): h_2(block) = flow { block },
// h_2(0, value) = flowOf(value), h_2(kind, flow) passes the given flow on.
package R3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class h_2 implements f_2 {
    private final int kind;
    private final Object arg;

    public h_2(Function2 block) {
        this(-1, block);
    }

    public h_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object b(g_2 collector, s3.d_2 continuation) {
        if (kind == -1) {
            Function2<Object, Object, Object> block = (Function2<Object, Object, Object>) arg;
            return FlowKt.flow((c, k) -> block.invoke(g_2.of(c), s3.d_2.of(k))).collect(collector, continuation);
        }
        if (kind != 0 && arg instanceof Flow) {
            return ((Flow<Object>) arg).collect(collector, continuation);
        }
        return FlowKt.flowOf(arg).collect(collector, continuation);
    }
}
