/*
 * Checks a JSON grant in two passes before returning it. First it parses the text into a tree and
 * runs requireFields over the top level, the snapshot and every access token entry, plus a string
 * check on unlimited. Then it decodes the same text into a ServiceGrant with the shared json
 * instance and GrantSerializer, and runs validateFor against the identity. Any failed check
 * throws, so a caller either gets a checked grant or an exception.
 */
package app.settings;

import java.util.Iterator;
import java.util.List;

public final class GrantCodec {
    /**
     * Always explicitly validates decoded payload before exposing to call.
     * */
    public static ServiceGrant decode(String encoded, DefaultServiceIdentity identity) {
        D3.l_2.f(encoded, "encoded");
        D3.l_2.f(identity, "identity");
        kotlinx.serialization.json.JsonObject root = c4.o_2.i(ServiceGrant.json.d(encoded));
        // Top-level counters and the refresh expiry take the strict form: with allowExplicitNull
        // false, a JSON null is not skipped and must pass the primitive check like any other
        // value.
        requireFields(root, p3.o_2.j0(new String[]{"schemaVersion", "contractVersion", "refreshTokenExpiresAt", "grantRevision"}), false);
        kotlinx.serialization.json.JsonObject encodeSnapshot = c4.o_2.i((kotlinx.serialization.json.JsonElement) p3.B_2.V("snapshot", root));
        requireFields(encodeSnapshot, p3.o_2.j0(new String[]{"accessValidUntil", "quotaCycleStartsAt", "quotaCycleEndsAt", "grantRevision", "usageRevision", "credentialGeneration"}), false);
        // The four quota figures may be explicit JSON null, since validateFor expects them null on
        // unlimited grants and present otherwise.
        requireFields(encodeSnapshot, p3.o_2.j0(new String[]{"lowBalanceThresholdSeconds", "limitSeconds", "consumedSeconds", "remainingSeconds"}), true);
        kotlinx.serialization.json.JsonElement raw = (kotlinx.serialization.json.JsonElement) p3.B_2.V("unlimited", encodeSnapshot);
        kotlinx.serialization.json.JsonPrimitive coerceToPrimitiveArray = c4.o_2.j(raw);
        // unlimited gets a lighter check than requireFields: only a quoted string is refused, and
        // its content is not tested.
        if (coerceToPrimitiveArray.isString()) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // Every entry of the accessTokens object must carry an expiresAt that passes the strict
        // check, whatever its key; an empty object passes.
        Iterator it = c4.o_2.i((kotlinx.serialization.json.JsonElement) p3.B_2.V("accessTokens", root)).values().iterator();
        while (it.hasNext()) {
            requireFields(c4.o_2.i((kotlinx.serialization.json.JsonElement) it.next()), W2.z0.T("expiresAt"), false);
        }
        c4.c_2 jsonFormat = ServiceGrant.json;
        jsonFormat.getClass();
        // The typed decode parses the same encoded text again, so it works on exactly what the
        // tree checks accepted.
        ServiceGrant decodeFromString = (ServiceGrant) jsonFormat.b(ServiceGrant.Companion.serializer(), encoded);
        // validateFor throws instead of returning a flag, so an invalid grant never leaves this
        // method.
        decodeFromString.validateFor(identity);
        return decodeFromString;
    }

    /**
     * Throws on the first failing field, and an empty list passes. With allowExplicitNull, values
     * equal to kotlinx.serialization.json.JsonNull.INSTANCE are skipped.
     */
    public static void requireFields(kotlinx.serialization.json.JsonObject jsonObject, List<String> fields, boolean allowExplicitNull) {
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            // Names are looked up in list order, and the first failing name ends the loop with an
            // exception.
            kotlinx.serialization.json.JsonElement raw = (kotlinx.serialization.json.JsonElement) p3.B_2.V((String) it.next(), jsonObject);
            if (allowExplicitNull && D3.l_2.a(raw, kotlinx.serialization.json.JsonNull.INSTANCE)) {
                continue;
            }
            kotlinx.serialization.json.JsonPrimitive coerceToPrimitiveArray = c4.o_2.j(raw);
            // A field passes only when its primitive is not a JSON string and L3.x_2.r0 returns
            // non-null for its content.
            if (coerceToPrimitiveArray.isString() || L3.x_2.r0(coerceToPrimitiveArray.getContent()) == null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }

    /**
     * Returns the same GrantSerializer singleton that decode reaches through
     * ServiceGrant.Companion.serializer().
     */
    public final X3.a_2 serializer() {
        return GrantSerializer.INSTANCE;
    }
}
