// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under an invented name (Z.a_2 extends it): a composable lambda (k = invoke with composer and changed bits, j with a receiver before them). A Function2 and Function4, so also the minified C3.d_2 and C3.e_2.
package app.state2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ComposableLambda implements Function2, Function3, Function4, Function5, functions.Action2, C3.d_2, C3.e_2 {
    public final int key;
    /** The block (minified f). */
    public Object f;
    /** tracked (minified e). */
    public final boolean e;
    /** The scope it was last composed in, and the others (g, h); this stand-in recomposes whole screens, so they stay empty. */
    public R.n0_2 g;
    public java.util.ArrayList h;

    public ComposableLambda(int key, Object lambda, boolean tracked) {
        this.key = key;
        this.f = lambda;
        this.e = tracked;
    }

    public ComposableLambda(int key, boolean tracked, Object lambda) {
        this(key, lambda, tracked);
    }

    /** update: takes the newest lambda (rememberComposableLambda gives the same instance on each pass). */
    public void d(Object block) {
        this.f = block;
    }

    /** rememberComposableLambda. */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return (T) Z.f_2.b(key, block, composer);
    }

    public Object k(Object composer, Object changed) {
        return ((Function2) f).invoke(composer, changed);
    }

    public Object j(Object p1, Object composer, Object changed) {
        return ((Function3) f).invoke(p1, composer, changed);
    }

    public Object h(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) f).invoke(p1, p2, composer, changed);
    }

    public Object g(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return ((Function5) f).invoke(p1, p2, p3, composer, changed);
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
