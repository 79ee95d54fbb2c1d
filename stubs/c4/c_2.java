// Stands in for kotlinx.serialization.json.Json (minified), over a real Json (an app.json.JsonFormat, so it passes under
// the invented Json names too): b = decodeFromString,
// c = encodeToString, d = parseToJsonElement; d (static) = Json.Default.
package c4;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public abstract class c_2 extends app.serial.json.JsonCodec {
    public static final b_2 d = new b_2();

    protected c_2(Json json) {
        super(json);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object b(DeserializationStrategy deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final String c(SerializationStrategy serializer, Object value) {
        return json.encodeToString(serializer, value);
    }

    public final JsonElement d(String string) {
        return json.parseToJsonElement(string);
    }
}
