// Stands in for kotlinx.serialization.json.JsonArrayBuilder under an invented name.
package jsonbuild;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;

public final class ArrayBuilder {
    public final JsonArrayBuilder builder = new JsonArrayBuilder();

    public final boolean add(JsonElement element) {
        return builder.add(element);
    }

    public final JsonArray build() {
        return builder.build();
    }
}
