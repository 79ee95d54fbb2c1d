/*
 * Holds an immutable redeem state made of a role, a code, busy and completed flags and an optional
 * error. equals and hashCode use all five fields. copy builds a new instance from an existing one
 * and always keeps its role, while the mask picks for each other field between the old value and
 * the passed one.
 */
package app.ui2;

import strings.StringUtils;
import hashing.HashHelper;

public final class DefaultServiceRedeemUiState {
    /**
     * Compared by identity in equals, and always carried over unchanged by copy.
     */
    public final ProperNounSource role;

    public final String code;

    public final boolean busy;

    public final boolean completed;

    /**
     * The only field that may be null; equals and hashCode treat a null error as its own value,
     * and hashCode adds 0 for it.
     */
    public final String error;

    public DefaultServiceRedeemUiState(ProperNounSource role, String code, boolean busy, boolean completed, String error) {
        D3.l_2.f(role, "role");
        D3.l_2.f(code, "code");
        this.role = role;
        this.code = code;
        this.busy = busy;
        this.completed = completed;
        this.error = error;
    }

    // Bits of mask pick which values are taken over from state instead of the arguments.
    public static DefaultServiceRedeemUiState copy(DefaultServiceRedeemUiState state, String code, boolean busy, boolean completed, String error, int mask) {
        // Mask bit 1 is not tested and role has no argument, so role always comes from state; for
        // example, mask 6 keeps state's code and busy and takes completed and error from the
        // arguments.
        String newCode = (mask & 2) != 0 ? state.code : code;
        boolean newBusy = (mask & 4) != 0 ? state.busy : busy;
        boolean newCompleted = (mask & 8) != 0 ? state.completed : completed;
        String newError = (mask & 16) != 0 ? state.error : error;
        ProperNounSource role = state.role;
        D3.l_2.f(role, "role");
        D3.l_2.f(newCode, "code");
        return new DefaultServiceRedeemUiState(role, newCode, newBusy, newCompleted, newError);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultServiceRedeemUiState)) {
            return false;
        }
        DefaultServiceRedeemUiState other = (DefaultServiceRedeemUiState) o;
        if (this.role != other.role) {
            return false;
        }
        if (!D3.l_2.a(code, other.code)) {
            return false;
        }
        if (busy != other.busy) {
            return false;
        }
        if (completed != other.completed) {
            return false;
        }
        if (!D3.l_2.a(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from role's hash times 31 and folds in code, busy and completed through the
        // helpers, each with multiplier 31.
        int hash = HashHelper.mixBoolean(HashHelper.mixBoolean(StringUtils.mixString(role.hashCode() * 31, 31, code), 31, busy), 31, completed);
        String error = this.error;
        return hash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        // The text lists only role, busy and completed; code and error do not appear in it.
        StringBuilder builder = new StringBuilder("DefaultServiceRedeemUiState(role=");
        builder.append(this.role);
        builder.append(", busy=");
        builder.append(this.busy);
        builder.append(", completed=");
        return HashHelper.appendBooleanAndClose(builder, this.completed, ")");
    }
}
