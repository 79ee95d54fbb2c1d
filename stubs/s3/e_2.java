// Stands in for kotlin.coroutines.ContinuationInterceptor's Key: e_2.d is ContinuationInterceptor.Key itself.
package s3;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class e_2 {
    private e_2() {}

    public static final CoroutineContext.Key<ContinuationInterceptor> d = ContinuationInterceptor.Key;
}
