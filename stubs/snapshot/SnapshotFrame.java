// Stand-in for androidx.compose.runtime.snapshots.Snapshot under an invented name: state here lives in one global snapshot, read without observers.
package snapshot;

import kotlin.jvm.functions.Function1;

public class SnapshotFrame {
    public static final SnapshotFrame GLOBAL = new SnapshotFrame();

    /** The observer told of reads in this snapshot: none (reads are tied to the composing screen instead). */
    public Function1 readObserver() {
        return null;
    }
}
