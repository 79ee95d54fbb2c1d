// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridMeasureResult: the last layout of a grid, with the coroutine scope of its composition (f).
package B;

import java.util.Collections;
import java.util.List;

public final class t_2 {
    /** coroutineScope */
    public final kotlinx.coroutines.CoroutineScope f;
    /** the keys of the items the grid shows (nothing is measured, so all of them) */
    public final List<Object> keys;

    public t_2(kotlinx.coroutines.CoroutineScope scope, List<Object> keys) {
        this.f = scope;
        this.keys = Collections.unmodifiableList(keys);
    }
}
