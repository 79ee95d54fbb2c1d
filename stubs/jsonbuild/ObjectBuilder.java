// Stands in for kotlinx.serialization.json.JsonObjectBuilder under an invented name (a c4.z_2).
package jsonbuild;

import kotlinx.serialization.json.JsonObject;

public final class ObjectBuilder extends c4.z_2 {
    public final JsonObject build() {
        return a();
    }
}
