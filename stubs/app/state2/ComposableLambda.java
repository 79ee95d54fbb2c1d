// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under an invented name (composableLambda = rememberComposableLambda).
package app.state2;

public class ComposableLambda extends Z.a_2 {
    public ComposableLambda(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }

    /** rememberComposableLambda. */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return (T) Z.f_2.b(key, block, composer);
    }
}
