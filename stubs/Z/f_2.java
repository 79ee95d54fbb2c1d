// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (b = rememberComposableLambda, c = composableLambdaInstance).
package Z;

import androidx.compose.runtime.Composer;

public final class f_2 {
    private f_2() {
    }

    /** rememberComposableLambda: the same lambda object at this place on every pass, holding the newest block. */
    public static a_2 b(int key, Object block, Composer composer) {
        Object v = composer.rememberedValue();
        a_2 lambda;
        if (v instanceof a_2) {
            lambda = (a_2) v;
            lambda.d(block);
        } else {
            lambda = new composable.ComposableLambdaImpl(key, block, true);
            composer.updateRememberedValue(lambda);
        }
        return lambda;
    }

    /** composableLambdaInstance. */
    public static a_2 c(int key, Object block) {
        return new composable.ComposableLambdaImpl(key, block, true);
    }
}
