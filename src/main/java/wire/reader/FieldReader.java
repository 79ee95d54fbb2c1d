package wire.reader;

import codec.CodedInput;

import androidx.lifecycle.U_2;

import input.InputSource;

import schema.MessageSchema;

/**
 * Some reads take a CodedInput and others an InputSource, so callers need the matching source for
 * each field type.
 */
public interface FieldReader {
    short readShort(InputSource source, int tag);
    byte readByte(InputSource source, int tag);
    boolean readBoolean(CodedInput input, int tag);
    char readChar(InputSource source, int tag);
    float readFloat(InputSource source, int tag);
    int readInt(CodedInput input, int fieldNumber);
    long readLong(CodedInput input, int fieldNumber);
    TypedValue2 readMessage(InputSource input, int fieldNumber);
    double readDouble(CodedInput input, int fieldNumber);
    /**
     * Group and nested message reads take the schema and target message for the nested value.
     */
    Object readGroupField(CodedInput input, int tag, MessageSchema schema, Object message);
    int readTag(CodedInput input);
    Object readMessageField(CodedInput input, int tag, MessageSchema schema, Object message);
    String readString(CodedInput input, int tag);
    void skipUnknown(CodedInput input);
    U_2 getUnknownFields();

}
