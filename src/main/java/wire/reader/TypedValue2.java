package wire.reader;

import codec.CodedInput;

import schema.MessageSchema;

/**
 * One read value that can be taken as any primitive, as a String, or checked for null.
 */
public interface TypedValue2 {
    double asDouble();
    long asLong();
    int asInt();
    boolean asBoolean();

    char asChar();
    float asFloat();
    short asShort();
    byte asByte();
    TypedValue2 copy(CodedInput input);
    String asString();

    boolean isNull();
    public FieldReader reader(CodedInput input);
    public Object merge(MessageSchema schema);

    int computeSize(CodedInput input);
}
