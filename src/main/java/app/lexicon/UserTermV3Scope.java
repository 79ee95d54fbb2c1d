/*
 * Pairs a ScopeKind with an optional targetAppId, with value equality and hashing.
 */
package app.lexicon;

import kotlin.jvm.internal.Intrinsics;

public final class UserTermV3Scope {
    /**
     * Shared global scope with no target app id.
     */
    public static final UserTermV3Scope GLOBAL = new UserTermV3Scope(ScopeKind.Global, null);
    public final ScopeKind kind;
    public final String targetAppId;

    public UserTermV3Scope(ScopeKind scopeKind, String targetAppId) {
        this.kind = scopeKind;
        this.targetAppId = targetAppId;
    }

    /**
     * kind is compared by reference and targetAppId with null-safe equality, so two scopes of the
     * same kind whose ids are both null are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UserTermV3Scope)) return false;
        UserTermV3Scope other = (UserTermV3Scope)object;
        if (this.kind != other.kind) return false;
        if (Intrinsics.areEqual(this.targetAppId, other.targetAppId)) return true;
        return false;
    }

    /**
     * Consistent with equals: a null targetAppId contributes 0, so GLOBAL hashes to
     * ScopeKind.Global.hashCode() * 31.
     */
    @Override
    public final int hashCode() {
        int n = this.kind.hashCode();
        String targetAppId = this.targetAppId;
        int n2 = targetAppId == null ? 0 : targetAppId.hashCode();
        return n * 31 + n2;
    }

    @Override
    public final String toString() {
        ScopeKind scopeKind = this.kind;
        String targetAppId = this.targetAppId;
        return "UserTermV3Scope(kind=" + scopeKind + ", targetAppId=" + targetAppId + ")";
    }
}
