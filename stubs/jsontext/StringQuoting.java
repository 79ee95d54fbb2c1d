// Stand-in for kotlinx.serialization.json StringOps printQuoted (JSON string quoting), under the name the app files use.
package jsontext;

import kotlinx.serialization.json.JsonElementKt;

public final class StringQuoting {
    private StringQuoting() {
    }

    public static void quoteTo(StringBuilder builder, String value) {
        builder.append(JsonElementKt.JsonPrimitive(value).toString());
    }
}
