// Stands in for the coroutine kotlin.coroutines.intrinsics makes from a suspend function that is not a
// suspend lambda (createCoroutineFromSuspendFunction: a ContinuationImpl over the given context): its first step runs the
// block with itself as the continuation, its second hands the block's result on.
package t3;

public final class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements u3.a_2 {
    private final C3.d_2 block;
    private final Object receiver;
    private int label;

    public c_2(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context, C3.d_2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
                kotlin.ResultKt.throwOnFailure(result);
                return block.k(receiver, this);
            case 1:
                label = 2;
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }

    @Override
    public s3.d_2 m(Object value, s3.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
