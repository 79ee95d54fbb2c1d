/*
 * Static helpers that read one typed value from a JSON object by key, returning null when the key
 * is absent or the value has the wrong kind. The boolean and integer reads accept only non-string
 * primitives. The string read accepts only string primitives. isOptionalString instead answers
 * whether a key may be treated as an optional string.
 */
package app.ime;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.Set;

public abstract class ContentValueReader {
    public static final c4.b_2 json = c4.c_2.d;
    public static final Set contextKeys = p3.D_2.D0(new String[]{"locale", "system", "value", "origin"});

    // Reads a non-string primitive as a boolean, or null.
    public static final Boolean readBoolean(JsonObject context, String k) {
        Object element = context.get(k);
        JsonPrimitive prim = element instanceof JsonPrimitive ? ((JsonPrimitive) element) : null;
        if (prim == null) {
            return null;
        }
        // A quoted value such as "true" is dropped here, so only a bare JSON literal reaches the
        // conversion.
        prim = !prim.isString() ? prim : null;
        if (prim == null) {
            return null;
        }
        return c4.o_2.d(prim);
    }

    // Reads a non-string primitive as an integer, or null.
    public static final Integer readInteger(JsonObject layerId, String path) {
        Object element = layerId.get(path);
        JsonPrimitive prim = element instanceof JsonPrimitive ? ((JsonPrimitive) element) : null;
        if (prim == null) {
            return null;
        }
        // A quoted number such as "42" returns null; only an unquoted literal like 42 gets
        // converted.
        prim = !prim.isString() ? prim : null;
        if (prim == null) {
            return null;
        }
        return c4.o_2.g(prim);
    }

    // True when the value is missing, JSON null, or a string primitive.
    public static final boolean isOptionalString(JsonObject event, String type) {
        JsonElement element = (JsonElement) event.get(type);
        // A missing key and an explicit JSON null both count as an acceptable optional string.
        if (element == null || element.equals(JsonNull.INSTANCE)) {
            return true;
        }
        else if (element instanceof JsonPrimitive) {
            return ((JsonPrimitive) element).isString();
        }
        // Objects and arrays are neither null nor primitives, so they fail the check.
        return false;
    }

    // Reads a string primitive, or null.
    public static final String readString(JsonObject string, String target) {
        Object element = string.get(target);
        JsonPrimitive prim = element instanceof JsonPrimitive ? ((JsonPrimitive) element) : null;
        if (prim == null) {
            return null;
        }
        // Unquoted literals such as 42 or true are rejected here, so they yield null rather than
        // their text.
        prim = prim.isString() ? prim : null;
        if (prim == null) {
            return null;
        }
        return c4.o_2.e(prim);
    }
}
