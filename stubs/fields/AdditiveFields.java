// Stands in for kotlinx.serialization.json.JsonObject under an invented name (map = its content); toString is the JSON text, as JsonObject's.
package fields;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class AdditiveFields {
    public final Map<String, JsonElement> map;
    public final JsonObject json;

    public AdditiveFields(Map map) {
        this.map = map;
        this.json = new JsonObject(map);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdditiveFields && map.equals(((AdditiveFields) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
