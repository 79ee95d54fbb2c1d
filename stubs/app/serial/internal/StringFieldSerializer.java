// Stands in for kotlinx.serialization.internal.StringSerializer under an invented name.
package app.serial.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class StringFieldSerializer extends X3.a_2.Of implements app.serial.ValueSerializer {
    public static final StringFieldSerializer INSTANCE = new StringFieldSerializer();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private StringFieldSerializer() {
        super((KSerializer) StringSerializer.INSTANCE);
    }
}
