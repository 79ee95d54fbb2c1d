// Stands in for kotlinx.serialization.json.Json under an invented name (see app.json.JsonFormat).
package app.serial.json;

import kotlinx.serialization.json.Json;

public class JsonCodec extends json.JsonFormat {
    public JsonCodec(Json json) {
        super(json);
    }
}
