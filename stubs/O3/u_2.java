// Stands in for kotlinx.coroutines.CoroutineScope (minified); o() is getCoroutineContext.
package O3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface u_2 extends CoroutineScope {
    s3.i_2 o();

    @Override
    default CoroutineContext getCoroutineContext() {
        return o();
    }

    /** The scope a coroutine body receives, seen as u_2 (the app's suspend lambdas cast their receiver to it). */
    static u_2 of(CoroutineScope scope) {
        if (scope instanceof u_2) {
            return (u_2) scope;
        }
        return () -> s3.i_2.of(scope.getCoroutineContext());
    }
}
