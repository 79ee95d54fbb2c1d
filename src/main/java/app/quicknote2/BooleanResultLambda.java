/*
 * Returns a boolean carried through a fresh instance. k unboxes its first argument, m copies it
 * into a new instance bound to the given continuation, and o on that copy returns it boxed, so
 * k(true, c) yields Boolean.TRUE. A null first argument throws NullPointerException at the
 * unboxing in k.
 */
package app.quicknote2;

public final class BooleanResultLambda extends u3.i_2 implements C3.d_2 {
    public boolean result;

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((BooleanResultLambda) m(((Boolean) obj).booleanValue(), (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        BooleanResultLambda booleanResultLambda = new BooleanResultLambda(2, continuation);
        booleanResultLambda.result = (Boolean) obj;
        return booleanResultLambda;
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        return Boolean.valueOf(this.result);
    }

    public BooleanResultLambda(int arity, s3.d_2 continuation) {
        super(arity, continuation);
    }
}
