// Stands in for kotlinx.serialization.json.Json under an invented name (see app.json.JsonFormat).
package json;

import kotlinx.serialization.json.Json;

public class JsonFormat extends app.json.JsonFormat {
    public static final JsonFormat DEFAULT = new JsonFormat(Json.Default);

    public JsonFormat(Json json) {
        super(json);
    }
}
