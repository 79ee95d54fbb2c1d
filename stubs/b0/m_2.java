// Stand-in for androidx.compose.runtime.snapshots.SnapshotKt's globals: b the lock, g the apply observers (each a Function2 of the changed states and the snapshot), told of every state write.
package b0;

import java.util.Collections;

public final class m_2 {
    public static final Object b = new Object();
    public static Object g = Collections.emptyList();

    private m_2() {
    }
}
