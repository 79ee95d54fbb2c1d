/*
 * Records the suspended state of StorageConnection.migrate. Two candidates, a source and the last
 * resumed value are kept across suspension, and resuming re-enters migrate with this object.
 */
package app.storage;

import app.fs.AnalyticsEvents;
import app.fs.MatchCandidate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageMigrateContinuation extends ContinuationImpl {
    public Object value;
    public MatchCandidate first;
    public MatchCandidate second;
    public AnalyticsEvents source;
    public final StorageConnection owner;
    public int state;

    public StorageMigrateContinuation(StorageConnection connection, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // High bit marks this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument; the state needed to continue comes from this
        // object.
        return this.owner.migrate(null, this);
    }
}
