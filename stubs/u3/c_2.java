// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (minified names: o = invokeSuspend,
// m = create, i = getContext); extends the real ContinuationImpl.
package u3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements a_2 {
    /** The intercepted continuation, cached by callers that intercept by hand. */
    public s3.d_2 f;

    public c_2(Continuation completion) {
        super(completion);
    }

    public c_2(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    /** Minified invokeSuspend(result). */
    public abstract Object o(Object result) throws Throwable;

    @Override
    protected Object invokeSuspend(Object result) {
        try {
            return o(result);
        } catch (Throwable e) {
            throw c_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Override
    public s3.d_2 m(Object value, s3.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return m(value, s3.d_2.of(completion));
    }
}
