// Stands in for kotlinx.coroutines.internal.ContextScope (minified): a scope over a given context.
package T3;

import kotlin.coroutines.CoroutineContext;

public class c_2 implements O3.u_2 {
    public final CoroutineContext a;

    public c_2(CoroutineContext context) {
        this.a = context;
    }

    @Override
    public s3.i_2 o() {
        return s3.i_2.of(a);
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + a + ')';
    }
}
