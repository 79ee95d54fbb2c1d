/*
 * Immutable UI state for claiming a default service for one role: loading and submitting flags, an
 * optional offer policy and an optional error message. copy builds a new state from an old one
 * under a bit mask, and isOfferApplicable reads the offer's client-build rules. equals, hashCode
 * and toString all cover the same five fields.
 */
package app.ui2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashHelper;
import app.settings.DefaultServiceOfferClientBuildRule;
import app.settings.OfferPolicy;
import strings.StringUtils;

public final class DefaultServiceClaimUiState {
    public final ProperNounSource role;

    public final boolean loading;

    public final boolean submitting;

    public final OfferPolicy offer;

    public final String error;

    public DefaultServiceClaimUiState(ProperNounSource role, boolean z, boolean z2, OfferPolicy offerPolicy, String str) {
        Intrinsics.checkNotNullParameter(role, "role");
        this.role = role;
        this.loading = z;
        this.submitting = z2;
        this.offer = offerPolicy;
        this.error = str;
    }

    /**
     * Each set mask bit keeps the old field and each clear bit takes the argument: bit 4 for
     * submitting, 8 for offer, 16 for error. loading has no argument, so it is kept under bit 2
     * and reset to false otherwise. For mask 26 (2|8|16) only submitting changes, to z. The role
     * is always carried over.
     */
    public static DefaultServiceClaimUiState copy(DefaultServiceClaimUiState state, boolean z, OfferPolicy offerPolicy, String str, int i) {
        boolean z3 = (i & 2) != 0 ? state.loading : false;
        boolean z4 = (i & 4) != 0 ? state.submitting : z;
        OfferPolicy offerPolicy2 = (i & 8) != 0 ? state.offer : offerPolicy;
        String str2 = (i & 16) != 0 ? state.error : str;
        ProperNounSource role = state.role;
        Intrinsics.checkNotNullParameter(role, "role");
        return new DefaultServiceClaimUiState(role, z3, z4, offerPolicy2, str2);
    }

    // true when the offer's "android" rule is adopted and this build (374) meets its minimum
    public final boolean isOfferApplicable() {
        boolean z = false;
        OfferPolicy offer = this.offer;
        if (offer != null) {
            Map rules = offer.clientBuildRules;
            if (rules != null) {
                DefaultServiceOfferClientBuildRule rule = (DefaultServiceOfferClientBuildRule) rules.get("android");
                if (rule != null && Intrinsics.areEqual(rule.adoption, "Adopted")) {
                    Long l = rule.minClientBuild;
                    // A rule with minClientBuild 300 yields true and one with 400 yields false.
                    // Each of these yields false: a missing minimum, a missing "android" rule, any
                    // adoption other than "Adopted", a null offer, or a null rule map.
                    if (l != null && 374L >= l) {
                        z = true;
                    }
                }
            }
        }
        return z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultServiceClaimUiState)) {
            return false;
        }
        DefaultServiceClaimUiState state = (DefaultServiceClaimUiState) other;
        // Roles are compared by reference with !=. offer and error instead go through
        // Intrinsics.areEqual, so two nulls count as equal there.
        if (this.role != state.role) {
            return false;
        }
        if (this.loading != state.loading) {
            return false;
        }
        if (this.submitting != state.submitting) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offer, state.offer)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, state.error);
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals, so equal states hash alike. A null offer or a null
        // error adds 0.
        int hashCodeInt = HashHelper.mix(HashHelper.mix(this.role.hashCode() * 31, 31, this.loading), 31, this.submitting);
        int hashCodeResult = (hashCodeInt + (this.offer == null ? 0 : this.offer.hashCode())) * 31;
        return hashCodeResult + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DefaultServiceClaimUiState(role=").append(this.role).append(", loading=").append(this.loading).append(", submitting=").append(this.submitting).append(", offer=").append(this.offer).append(", error=");
        return StringUtils.finish(stringBuilder, this.error, ")");
    }
}
