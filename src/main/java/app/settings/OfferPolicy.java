/*
 * Holds the fourteen serialized fields of one offer policy. It is built by OfferPolicySerializer
 * through the bit-mask constructor, which refuses input that lacks any field.
 */
package app.settings;

import java.util.List;
import java.util.Map;

public final class OfferPolicy {

    public final String policyId;
    public final String environment;
    public final String audience;
    public final String gatewayOriginId;
    public final boolean unlimited;
    /**
     * The only boxed field; the serializer treats it at index 5 apart from the plain long
     * elements.
     */
    public final Long limitSeconds;
    public final long accessValiditySeconds;
    public final long quotaCycleSeconds;
    public final String renewalCapability;
    public final String accessWindowKind;
    public final String usageMeterKind;
    public final List<String> allowedRoles;
    public final long policyRevision;
    public final Map<String, DefaultServiceOfferClientBuildRule> clientBuildRules;

    /**
     * seenFields holds one bit per descriptor index 0 to 13, and 16383 is all fourteen bits
     * together. Example: input without policyRevision (index 12, bit 4096) gives 12287, which
     * fails the check.
     */
    public OfferPolicy(int seenFields, String policyId, String environment, String audience, String gatewayOriginId, boolean unlimited, Long limitSeconds, long accessValiditySeconds, long quotaCycleSeconds, String renewalCapability, String accessWindowKind, String usageMeterKind, List allowedRoles, long policyRevision, Map clientBuildRules) {
        if (16383 != (seenFields & 16383)) {
            b4.O_2.f(seenFields, 16383, OfferPolicySerializer.INSTANCE.d());
            // If the call above returns, throw null raises a NullPointerException, so no instance
            // with missing fields is ever built.
            throw null;
        }
        this.policyId = policyId;
        this.environment = environment;
        this.audience = audience;
        this.gatewayOriginId = gatewayOriginId;
        this.unlimited = unlimited;
        this.limitSeconds = limitSeconds;
        this.accessValiditySeconds = accessValiditySeconds;
        this.quotaCycleSeconds = quotaCycleSeconds;
        this.renewalCapability = renewalCapability;
        this.accessWindowKind = accessWindowKind;
        this.usageMeterKind = usageMeterKind;
        this.allowedRoles = allowedRoles;
        this.policyRevision = policyRevision;
        this.clientBuildRules = clientBuildRules;
    }

    public static final OfferPolicyCompanion Companion = new OfferPolicyCompanion();
    /**
     * Only index 11 (allowedRoles) and index 13 (clientBuildRules) hold serializers; the
     * serializer reads just these two slots.
     */
    public static final X3.a_2[] typeSerializers = {null, null, null, null, null, null, null, null, null, null, null, new b4.c_2(b4.b0_2.a), null, new b4.F_2(DefaultServiceOfferClientBuildRuleSerializer.INSTANCE)};

}
