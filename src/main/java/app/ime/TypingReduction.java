/*
 * Result of one reduction step: the next ImeState, a list of effects and an optional rejection
 * reason. Its equals, hashCode and toString cover all three fields.
 */
package app.ime;

import hashing.HashHelper;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TypingReduction {
    public final ImeState state;
    public final List effects;
    public final RejectionReason rejection;

    // Bits of defaultsMask select the default value for an omitted argument.
    public TypingReduction(ImeState state, List effects, RejectionReason rejection, int defaultsMask) {
        // Bit 2 replaces effects with an empty list before the null check, so a null effects
        // argument is accepted when that bit is set; bit 4 forces rejection to null, and state has
        // no default, so it must be non-null.
        if ((defaultsMask & 2) != 0) {
            effects = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(effects, "effects");
        RejectionReason rejectionReason = (defaultsMask & 4) != 0 ? null : rejection;
        this.state = state;
        this.effects = effects;
        this.rejection = rejectionReason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypingReduction)) {
            return false;
        }
        TypingReduction typingReduction = (TypingReduction) obj;
        return Intrinsics.areEqual(this.state, typingReduction.state) && Intrinsics.areEqual(this.effects, typingReduction.effects) && this.rejection == typingReduction.rejection;
    }

    /**
     * The state's hash times 31 is mixed with the effects list, and rejection then adds its own
     * hash, or 0 when null.
     */
    public final int hashCode() {
        int mixList = HashHelper.mixList(this.effects, this.state.hashCode() * 31, 31);
        RejectionReason rejectionReason = this.rejection;
        return mixList + (rejectionReason == null ? 0 : rejectionReason.hashCode());
    }

    public final String toString() {
        return "TypingReduction(state=" + this.state + ", effects=" + this.effects + ", rejection=" + this.rejection + ")";
    }
}
