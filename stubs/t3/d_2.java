// Stands in for the continuation kotlin.coroutines.intrinsics wraps a completion in before handing it to a
// suspend function (wrapContinuationInput: a RestrictedContinuationImpl (no context of its own)); its step hands the result on.
package t3;

public final class d_2 extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl implements u3.a_2 {
    public d_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    @Override
    public s3.d_2 m(Object value, s3.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
