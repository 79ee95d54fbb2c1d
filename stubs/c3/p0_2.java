// Stands in for kotlinx.serialization.json.JsonObject.toString's entry printer (minified; kind 8): "key":value.
package c3;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;

public final class p0_2 implements Function1<Object, Object> {
    public final int kind;

    public p0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        Map.Entry e = (Map.Entry) entry;
        return JsonElementKt.JsonPrimitive((String) e.getKey()) + ":" + e.getValue();
    }
}
