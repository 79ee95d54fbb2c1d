/*
 * Target spec that names an app by its id. Equality and hashing depend only on that id.
 */
package app.ime;

import D3.Intrinsics;

public final class TargetApp implements TargetSpec {
    public final String targetAppId;

    public TargetApp(String targetAppId) {
        this.targetAppId = targetAppId;
        // The id must not be blank.
        if (L3.q_2.I0(targetAppId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TargetApp)) return false;
        TargetApp that = (TargetApp) other;
        if (!Intrinsics.areEqual(targetAppId, that.targetAppId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // An id that passes the check is non-null when hashed here.
        int result = targetAppId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TargetApp(targetAppId=" + targetAppId + ')';
    }
}
