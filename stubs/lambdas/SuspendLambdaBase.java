// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (a ContinuationImpl with an arity and the SuspendFunction mark: subclasses also implement a raw FunctionN, which javac refuses beside SuspendLambda's Function<Object>), under the name the app files use.
package lambdas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class SuspendLambdaBase extends ContinuationImpl implements SuspendFunction {
    private final int arity;

    public SuspendLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
