// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under an invented name (the class every remembered composable lambda here is made of).
package composable;

public class ComposableLambdaImpl extends Z.a_2 {
    public ComposableLambdaImpl(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }
}
