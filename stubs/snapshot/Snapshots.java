// Stand-in for androidx.compose.runtime.snapshots.Snapshot.Companion's current/makeCurrent/restoreCurrent under invented names (one global snapshot here).
package snapshot;

import kotlin.jvm.functions.Function1;

public final class Snapshots {
    private static final ThreadLocal<SnapshotFrame> CURRENT = ThreadLocal.withInitial(() -> SnapshotFrame.GLOBAL);

    private Snapshots() {
    }

    public static SnapshotFrame current() {
        return CURRENT.get();
    }

    /** Makes snapshot current on this thread and gives the one before. */
    public static SnapshotFrame makeCurrent(SnapshotFrame snapshot) {
        SnapshotFrame previous = CURRENT.get();
        CURRENT.set(snapshot == null ? SnapshotFrame.GLOBAL : snapshot);
        return previous;
    }

    /** Puts previous back as current. */
    public static void restore(SnapshotFrame snapshot, SnapshotFrame previous, Function1 readObserver) {
        CURRENT.set(previous == null ? SnapshotFrame.GLOBAL : previous);
    }
}
