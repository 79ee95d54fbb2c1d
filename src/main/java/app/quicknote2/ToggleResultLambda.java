/*
 * Suspend lambda that takes a Boolean and returns it unchanged. k builds a fresh instance through
 * m, which stores the argument in result, then runs o with the unit value, and o returns result.
 * Because each call gets a new instance, results are never shared between calls.
 */
package app.quicknote2;

public final class ToggleResultLambda extends u3.i_2 implements C3.d_2 {
    public boolean result;

    public ToggleResultLambda(int n, s3.d_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object k(Object object, Object object2) {
        Boolean bl = (Boolean) object;
        return ((ToggleResultLambda)this.m(bl, (s3.d_2)object2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object object, s3.d_2 continuation) {
        ToggleResultLambda toggleResultLambda = new ToggleResultLambda(2, continuation);
        ToggleResultLambda toggleResultLambda2 = toggleResultLambda;
        toggleResultLambda.result = (Boolean) object;
        return toggleResultLambda2;
    }

    @Override
    public final Object o(Object object) {
        o3.a_2.e(object);
        boolean it = this.result;
        return it;
    }
}
