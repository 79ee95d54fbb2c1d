// Stands in for kotlin.coroutines.EmptyCoroutineContext; j.d is a view of EmptyCoroutineContext.INSTANCE.
package s3;

import kotlin.coroutines.EmptyCoroutineContext;

public final class j {
    private j() {}

    public static final i_2 d = new i_2.View(EmptyCoroutineContext.INSTANCE);
}
