// Stand-in for androidx.compose.runtime.SnapshotStateKt (StateFlow.collectAsState) under an invented name.
package app.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Effects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class StateCollectors {
    private StateCollectors() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T collectAsState(StateFlow<?> flow, Composer composer, int changed) {
        // Ignores changed, which the library passes on; the context is the library's default,
        // EmptyCoroutineContext.
        return (T) Effects.collect(composer, flow, EmptyCoroutineContext.INSTANCE);
    }
}
