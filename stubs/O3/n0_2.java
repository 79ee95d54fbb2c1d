// Stands in for kotlinx.coroutines.StandaloneCoroutine (minified): the coroutine launch starts (an e0_2, i.e. a JobSupport).
package O3;

import kotlin.coroutines.CoroutineContext;

public class n0_2 extends e0_2 {
    public n0_2(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
