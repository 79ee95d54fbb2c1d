// Stand-in for compose-runtime's mutableStateOf under an invented name.
package app.compose;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StateFactory {
    private StateFactory() {
    }

    // Builds SnapshotMutableStateImpl directly, unlike Android's mutableStateOf, which returns its
    // parcelable subclass.
    public static <T> T createState(Object value, Object policy) {
        return (T) new SnapshotMutableStateImpl(value, (SnapshotMutationPolicy) policy);
    }
}
