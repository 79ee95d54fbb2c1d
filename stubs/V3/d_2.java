// Stands in for kotlinx.coroutines.scheduling.DefaultScheduler (minified): f = the dispatcher for blocking work (Dispatchers.IO).
package V3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher f = Dispatchers.getIO();

    private d_2() {
    }
}
