/*
 * Writes and reads OfferPolicy as fourteen named elements, with indices 0 to 13 fixed by the
 * registration order in the static block. a sends each field to the composite in index order,
 * taking the list and map serializers from OfferPolicy.typeSerializers. b runs readObject, which
 * takes indices from the reader until -1, fills the matching local and records one bit per
 * element. It then hands the mask to OfferPolicy's constructor, which rejects any gap. c gives the
 * element serializers in the same order, and d returns the shared descriptor.
 */
package app.settings;

import java.util.List;
import java.util.Map;

public final class OfferPolicySerializer implements b4.y_2 {

    public static final OfferPolicySerializer INSTANCE;
    private static final Z3.f_2 descriptor;

    static {
        OfferPolicySerializer offerPolicySerializer = new OfferPolicySerializer();
        INSTANCE = offerPolicySerializer;
        // 14 must match the number of elements registered below; reordering these lines shifts
        // every index used in a, readObject and c.
        b4.Q_2 builder = new b4.Q_2("com.prirofen.android.data.settings.DefaultServiceOfferPolicy", offerPolicySerializer, 14);
        builder.m("policyId", false);
        builder.m("environment", false);
        builder.m("audience", false);
        builder.m("gatewayOriginId", false);
        builder.m("unlimited", false);
        builder.m("limitSeconds", false);
        builder.m("accessValiditySeconds", false);
        builder.m("quotaCycleSeconds", false);
        builder.m("renewalCapability", false);
        builder.m("accessWindowKind", false);
        builder.m("usageMeterKind", false);
        builder.m("allowedRoles", false);
        builder.m("policyRevision", false);
        builder.m("clientBuildRules", false);
        descriptor = builder;
    }

    @Override
    public final void a(d4.v_2 output, Object value) {
        OfferPolicy offerPolicy = (OfferPolicy) value;
        D3.l_2.f(offerPolicy, "value");
        Z3.f_2 desc = descriptor;
        d4.v_2 composite = output.a(desc);
        composite.v(desc, 0, offerPolicy.policyId);
        composite.v(desc, 1, offerPolicy.environment);
        composite.v(desc, 2, offerPolicy.audience);
        composite.v(desc, 3, offerPolicy.gatewayOriginId);
        composite.c(desc, 4, offerPolicy.unlimited);
        // limitSeconds alone goes through q with b4.J_2.a, matching its boxed Long field, while
        // the plain long elements 6, 7 and 12 go through o.
        composite.q(desc, 5, b4.J_2.a, offerPolicy.limitSeconds);
        composite.o(desc, 6, offerPolicy.accessValiditySeconds);
        composite.o(desc, 7, offerPolicy.quotaCycleSeconds);
        composite.v(desc, 8, offerPolicy.renewalCapability);
        composite.v(desc, 9, offerPolicy.accessWindowKind);
        composite.v(desc, 10, offerPolicy.usageMeterKind);
        // Indices 11 and 13 take their serializers from OfferPolicy.typeSerializers, the same
        // entries used by readObject and c.
        composite.r(desc, 11, OfferPolicy.typeSerializers[11], offerPolicy.allowedRoles);
        composite.o(desc, 12, offerPolicy.policyRevision);
        composite.r(desc, 13, OfferPolicy.typeSerializers[13], offerPolicy.clientBuildRules);
        composite.w(desc);
    }

    private Object readObject(a4.b_2 input) {
        int index;
        Z3.f_2 desc = descriptor;
        a4.a_2 reader = input.y(desc);
        // Held in a local so that cases 11 and 13 reuse the same typeSerializers entries.
        X3.a_2[] serializers = OfferPolicy.typeSerializers;
        boolean reading = true;
        // Bit i is set when element i is read; all fourteen together give 16383 (bits 0 to 13),
        // the value OfferPolicy's constructor demands.
        int seenFields = 0;
        String policyId = null;
        String environment = null;
        String audience = null;
        String gatewayOriginId = null;
        boolean unlimited = false;
        Long limitSeconds = null;
        long accessValiditySeconds = 0L;
        long quotaCycleSeconds = 0L;
        String renewalCapability = null;
        String accessWindowKind = null;
        String usageMeterKind = null;
        List allowedRoles = null;
        long policyRevision = 0L;
        Map clientBuildRules = null;
        while (reading) {
            desc = descriptor;
            index = reader.f(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    policyId = reader.g(desc, 0);
                    seenFields = seenFields | 1;
                    break;
                case 1:
                    environment = reader.g(desc, 1);
                    seenFields = seenFields | 2;
                    break;
                case 2:
                    audience = reader.g(desc, 2);
                    seenFields = seenFields | 4;
                    break;
                case 3:
                    gatewayOriginId = reader.g(desc, 3);
                    seenFields = seenFields | 8;
                    break;
                case 4:
                    unlimited = reader.A(desc, 4);
                    seenFields = seenFields | 16;
                    break;
                case 5:
                    // The current limitSeconds is passed back in as the prior value, the same way
                    // allowedRoles and clientBuildRules are passed to h.
                    limitSeconds = (Long) reader.c(desc, 5, b4.J_2.a, limitSeconds);
                    seenFields = seenFields | 32;
                    break;
                case 6:
                    accessValiditySeconds = reader.x(desc, 6);
                    seenFields = seenFields | 64;
                    break;
                case 7:
                    quotaCycleSeconds = reader.x(desc, 7);
                    seenFields = seenFields | 128;
                    break;
                case 8:
                    renewalCapability = reader.g(desc, 8);
                    seenFields = seenFields | 256;
                    break;
                case 9:
                    accessWindowKind = reader.g(desc, 9);
                    seenFields = seenFields | 512;
                    break;
                case 10:
                    usageMeterKind = reader.g(desc, 10);
                    seenFields = seenFields | 1024;
                    break;
                case 11:
                    allowedRoles = (List) reader.h(desc, 11, serializers[11], allowedRoles);
                    seenFields = seenFields | 2048;
                    break;
                case 12:
                    policyRevision = reader.x(desc, 12);
                    seenFields = seenFields | 4096;
                    break;
                case 13:
                    clientBuildRules = (Map) reader.h(desc, 13, serializers[13], clientBuildRules);
                    // 8192 is bit 13, the last of the fourteen.
                    seenFields |= 8192;
                    break;
                default:
                    // Any index other than -1 or 0 to 13 stops decoding with an exception, so
                    // unknown element indices are not skipped silently.
                    throw new X3.e_2(index);
            }
        }
        // The structure is closed before the object is built, so the mask check in the constructor
        // runs only after the reader has finished.
        reader.d(desc);
        // Example: JSON without clientBuildRules ends with mask 8191, which the constructor
        // rejects because bit 8192 is unset.
        return new OfferPolicy(seenFields, policyId, environment, audience, gatewayOriginId, unlimited, limitSeconds, accessValiditySeconds, quotaCycleSeconds, renewalCapability, accessWindowKind, usageMeterKind, allowedRoles, policyRevision, clientBuildRules);
    }

    @Override
    public final Object b(a4.b_2 input) {
        return readObject(input);
    }

    @Override
    public final X3.a_2[] c() {
        X3.a_2[] serializers = OfferPolicy.typeSerializers;
        b4.J_2 longSerializer = b4.J_2.a;
        // Index 5 wraps b4.J_2.a with W2.A0_2.s, unlike the plain long entries at 6, 7 and 12, in
        // line with limitSeconds being the one boxed Long.
        X3.a_2 longSerializer2 = W2.A0_2.s(longSerializer);
        X3.a_2 allowedRolesSerializer = serializers[11];
        X3.a_2 clientBuildRulesSerializer = serializers[13];
        b4.b0_2 stringSerializer = b4.b0_2.a;
        // The order mirrors the descriptor: four strings, unlimited at 4, limitSeconds at 5, two
        // longs, three strings, then allowedRoles, policyRevision and clientBuildRules.
        return new X3.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, b4.f_2.a, longSerializer2, longSerializer, longSerializer, stringSerializer, stringSerializer, stringSerializer, allowedRolesSerializer, longSerializer, clientBuildRulesSerializer};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
