/*
 * Declares reads of single values from a structure described by a kotlinx SerialDescriptor, each
 * keyed by an int tag or field number. The primitive and String reads return plain values, and
 * readMessage returns a TypedValue2. readMessageField and readGroupField take a
 * DeserializationStrategy and an existing message object and return an Object.
 */
package wire.reader;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;


import kotlinx.serialization.DeserializationStrategy;

public interface FieldReader {
    short readShort(SerialDescriptor source, int tag);
    byte readByte(SerialDescriptor source, int tag);
    boolean readBoolean(SerialDescriptor input, int tag);
    char readChar(SerialDescriptor source, int tag);
    float readFloat(SerialDescriptor source, int tag);
    int readInt(SerialDescriptor input, int fieldNumber);
    long readLong(SerialDescriptor input, int fieldNumber);
    TypedValue2 readMessage(SerialDescriptor input, int fieldNumber);
    double readDouble(SerialDescriptor input, int fieldNumber);
    Object readGroupField(SerialDescriptor input, int tag, DeserializationStrategy schema, Object message);
    /**
     * Unlike the other reads, readTag takes only the descriptor and returns an int.
     */
    int readTag(SerialDescriptor input);
    Object readMessageField(SerialDescriptor input, int tag, DeserializationStrategy schema, Object message);
    String readString(SerialDescriptor input, int tag);
    void skipUnknown(SerialDescriptor input);
    SerializersModule getUnknownFields();

}
