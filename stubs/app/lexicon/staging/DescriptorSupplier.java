// Stands in for the deferred-descriptor lambdas of kotlinx.serialization.json's JsonElementSerializer: id 1 to 5 give the JsonPrimitive, JsonNull, JsonLiteral, JsonObject and JsonArray descriptors.
package app.lexicon.staging;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class DescriptorSupplier implements Function0 {
    public final int id;

    public DescriptorSupplier(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 1: return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 2: return JsonNullSerializer.INSTANCE.getDescriptor();
            // Each call builds a new descriptor, where JsonLiteralSerializer keeps one.
            case 3: return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 4: return JsonObjectSerializer.INSTANCE.getDescriptor();
            // Ids outside 1 to 4 all land here.
            default: return JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }
}
