/*
 * Declares a value that converts to each primitive or to a String and reports null. Its other
 * methods take a SerialDescriptor to copy the value, give a FieldReader or compute a size, and
 * merge with a DeserializationStrategy.
 */
package wire.reader;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.DeserializationStrategy;

public interface TypedValue2 {
    double asDouble();
    long asLong();
    int asInt();
    boolean asBoolean();

    char asChar();
    float asFloat();
    short asShort();
    byte asByte();
    TypedValue2 copy(SerialDescriptor input);
    String asString();

    boolean isNull();
    public FieldReader reader(SerialDescriptor input);
    public Object merge(DeserializationStrategy schema);

    int computeSize(SerialDescriptor input);
}
