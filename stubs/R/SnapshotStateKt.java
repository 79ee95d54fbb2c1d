// Stand-in for androidx.compose.runtime.SnapshotStateKt (mutableStateOf) under an invented name.
package R;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    public static <T> T mutableStateOf(Object value, Object policy) {
        return (T) new SnapshotMutableStateImpl(value, (SnapshotMutationPolicy) policy);
    }
}
