/*
 * Holds one Boolean in a field and returns it when run. k unboxes its argument, builds a fresh
 * copy through m, and runs that copy's o with Unit.
 */
package app.quicknote2;

public final class BooleanContinuation extends u3.i_2 implements C3.d_2 {
    public boolean result;

    @Override
    public final Object k(Object obj, Object obj2) {
        Boolean z = (Boolean) obj;
        // Unboxing throws on a null argument before any copy is made.
        z.booleanValue();
        return ((BooleanContinuation) m(z, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    public BooleanContinuation(int i, s3.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        return this.result;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        // Each call makes a new instance rather than changing this one, so the receiver's result
        // is left untouched.
        BooleanContinuation booleanContinuation = new BooleanContinuation(2, continuation);
        booleanContinuation.result = (Boolean) obj;
        return booleanContinuation;
    }
}
