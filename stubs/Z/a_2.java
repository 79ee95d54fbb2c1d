// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda (k = invoke with composer and changed bits, j with a receiver before them).
package Z;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

@SuppressWarnings({"unchecked", "rawtypes"})
public class a_2 implements Function2, Function3, Function4, Function5 {
    public final int key;
    public Object lambda;
    public final boolean tracked;

    public a_2(int key, Object lambda, boolean tracked) {
        this.key = key;
        this.lambda = lambda;
        this.tracked = tracked;
    }

    public a_2(int key, boolean tracked, Object lambda) {
        this(key, lambda, tracked);
    }

    /** update: takes the newest lambda (rememberComposableLambda gives the same instance on each pass). */
    public void d(Object block) {
        this.lambda = block;
    }

    public Object k(Object composer, Object changed) {
        return ((Function2) lambda).invoke(composer, changed);
    }

    public Object j(Object p1, Object composer, Object changed) {
        return ((Function3) lambda).invoke(p1, composer, changed);
    }

    public Object h(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) lambda).invoke(p1, p2, composer, changed);
    }

    public Object g(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return ((Function5) lambda).invoke(p1, p2, p3, composer, changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return k(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return j(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return h(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return g(p1, p2, p3, composer, changed);
    }
}
