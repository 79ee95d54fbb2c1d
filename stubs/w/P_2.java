// Stand-in for androidx.compose.foundation.gestures.DragGestureNode under its minified name: t = canDrag (a
// Function1 over the down change), y = isListeningForEvents, w_3 = the channel of drag events, w0() = the node's
// coroutine scope (made on first use, cancelled by the node's detach, which the stand-in never does).
package w;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class P_2 extends C0.n_2 {
    public Object t;
    public boolean y;
    public Q3.g_2 w_3;
    /** the latest drag event taken from the channel */
    public Object lastEvent;
    private CoroutineScope scope;

    public P_2(Object canDrag) {
        this.t = canDrag;
    }

    public final CoroutineScope w0() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        }
        return scope;
    }
}
