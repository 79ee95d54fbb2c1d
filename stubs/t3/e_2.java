// Stands in for the continuation kotlin.coroutines.intrinsics wraps a completion in before handing it to a
// suspend function (wrapContinuationInput: a ContinuationImpl over the given context); its step hands the result on.
package t3;

public final class e_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements u3.a_2 {
    public e_2(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context) {
        super(completion, context);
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
