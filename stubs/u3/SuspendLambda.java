// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (real member names): a ContinuationImpl with an
// arity and the SuspendFunction mark, as the real one is (its subclasses implement a raw FunctionN, which javac
// refuses beside the real SuspendLambda's Function<Object>).
package u3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction, s3.Continuation<Object> {
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    public int getArity() {
        return arity;
    }
}
