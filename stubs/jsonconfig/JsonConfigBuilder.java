// Stands in for kotlinx.serialization.json.JsonBuilder under an invented name (see json.JsonOptions).
package jsonconfig;

public class JsonConfigBuilder extends json.JsonOptions {
    public boolean isLenient;
}
