// Stands in for kotlinx.serialization.json.JsonObjectBuilder (minified): b = put(key, element), a = build.
package c4;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public class z_2 {
    public final JsonObjectBuilder builder = new JsonObjectBuilder();

    public final JsonElement b(JsonElement element, String key) {
        return builder.put(key, element);
    }

    public final JsonObject a() {
        return builder.build();
    }
}
