// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda (k = invoke with composer and changed bits, j with a receiver before them); all members in app.state2.ComposableLambda.
package Z;

public class a_2 extends app.state2.ComposableLambda {
    public a_2(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }

    public a_2(int key, boolean tracked, Object lambda) {
        super(key, lambda, tracked);
    }
}
