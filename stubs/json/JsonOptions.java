// Stands in for kotlinx.serialization.json.JsonBuilder under an invented name: the flags a Json { } block sets
// (c4.i_2 is one, and builds the real Json from them).
package json;

public class JsonOptions {
    public boolean lenient;
    public boolean ignoreUnknownKeys;
    public boolean prettyPrint;
    public boolean encodeDefaults;
}
