// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda) under invented names.
package lambdas;

import androidx.compose.runtime.Composer;

@SuppressWarnings("unchecked")
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * There is no tracked flag here, unlike Compose's rememberComposableLambda, whose second
     * argument it is.
     */
    public static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        return (T) Z.f_2.b(key, block, composer);
    }

    public static <T> T remember(int key, Object block, Composer composer) {
        return (T) Z.f_2.b(key, block, composer);
    }

    public static <T> T rememberLambda(int key, Object block, Composer composer) {
        return (T) Z.f_2.b(key, block, composer);
    }
}
