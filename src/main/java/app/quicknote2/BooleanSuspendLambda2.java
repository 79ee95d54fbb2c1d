/*
 * k unboxes the Boolean, so a null fails there, then makes a fresh instance through m with arity 2
 * and the given continuation and runs o on that copy. The receiver's own flag is left as it was. o
 * passes its resume argument to o3.a_2.e first and then returns flag boxed.
 */
package app.quicknote2;

// Suspend lambda that returns the Boolean it was invoked with
public final class BooleanSuspendLambda2 extends u3.i_2 implements C3.d_2 {
    public boolean flag;

    public BooleanSuspendLambda2(int arity, s3.d_2 continuationCallback) {
        super(arity, continuationCallback);
    }

    @Override
    public final Object k(Object p0, Object p1) {
        Boolean v0 = (Boolean) p0;
        v0.booleanValue();
        return ((BooleanSuspendLambda2) m(v0, (s3.d_2) p1)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object p0, s3.d_2 p1) {
        BooleanSuspendLambda2 lambda = new BooleanSuspendLambda2(2, p1);
        lambda.flag = ((Boolean) p0).booleanValue();
        return lambda;
    }

    @Override
    public final Object o(Object p0) {
        o3.a_2.e(p0);
        return Boolean.valueOf(flag);
    }
}
