/*
 * Mutable holder that pairs a required non-null identity with an optional job and last-update
 * time.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import O3.e0_2;

public final class SessionHolder {
    public e0_2 job;
    public final String identity;
    public Long lastUpdated;

    public SessionHolder(String identity) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.identity = identity;
    }
}
