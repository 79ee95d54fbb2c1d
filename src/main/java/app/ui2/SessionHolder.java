package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class SessionHolder {
    public Job job;
    public final String identity;
    public Long lastUpdated;

    /**
     * identity must be non-null. job and lastUpdated stay null until set.
     */
    public SessionHolder(String identity) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.identity = identity;
    }
}
