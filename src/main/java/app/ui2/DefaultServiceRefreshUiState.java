/*
 * Holds an immutable refresh state made of a role, a busy flag and an optional error, with
 * equality, hashing and text built from all three fields.
 */
package app.ui2;

import strings.StringUtils;
import hashing.HashHelper;

public final class DefaultServiceRefreshUiState {
    public final ProperNounSource role;

    public final boolean busy;

    /**
     * May be null; hashCode then adds 0 in its place.
     */
    public final String error;

    public DefaultServiceRefreshUiState(ProperNounSource role, boolean busy, String error) {
        D3.l_2.f(role, "role");
        this.role = role;
        this.busy = busy;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultServiceRefreshUiState)) {
            return false;
        }
        DefaultServiceRefreshUiState other = (DefaultServiceRefreshUiState) o;
        // Role is compared by identity, not with equals.
        if (this.role != other.role) {
            return false;
        }
        if (busy != other.busy) {
            return false;
        }
        if (!D3.l_2.a(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: busy is mixed into role's hash times 31; a null error then leaves that hash
        // unchanged, while a non-null error adds its String hash.
        int hash = HashHelper.mixBoolean(role.hashCode() * 31, 31, busy);
        String error = this.error;
        return hash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DefaultServiceRefreshUiState(role=");
        builder.append(this.role);
        builder.append(", busy=");
        builder.append(this.busy);
        builder.append(", error=");
        return StringUtils.appendStringAndClose(builder, this.error, ")");
    }
}
