/*
 * Reads and writes QuickNotePrevious records through a descriptor with seven elements. Title, body
 * and organizedSegmentIds are required. Form, termUndo, replacedCount and titleEdited are
 * optional. Decoding reads tags until the end marker, stores each field, and sets one bit per
 * field in a mask that goes to the QuickNotePrevious constructor with the values. Encoding always
 * writes the required three. It writes each optional field only when it differs from its default,
 * so decoding a value that was left out restores the same default.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import app.serial.builtins.BuiltinSerializers;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.serial.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import app.serial.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import wire.reader.FieldReader;
import wire.reader.TypedValue2;

public final class QuickNotePreviousSerializer implements GeneratedSerializer {
    /**
     * A single shared instance. The descriptor built below refers to it.
     */
    public static final QuickNotePreviousSerializer INSTANCE = new QuickNotePreviousSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The second addElement argument marks an element as optional. Indices 0 to 6 follow the
        // order of these calls, and the read and write code below relies on that order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.quicknote.QuickNotePrevious", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("body", false);
        pluginGeneratedSerialDescriptor.addElement("organizedSegmentIds", false);
        pluginGeneratedSerialDescriptor.addElement("form", true);
        pluginGeneratedSerialDescriptor.addElement("termUndo", true);
        pluginGeneratedSerialDescriptor.addElement("replacedCount", true);
        pluginGeneratedSerialDescriptor.addElement("titleEdited", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(TypedValue2 typedValue2) {
        SerialDescriptor serialDescriptor = descriptor;
        FieldReader fieldReaderReader = typedValue2.reader(serialDescriptor);
        KSerializer[] kSerializerArr = QuickNotePrevious.childSerializers;
        FormType formType = null;
        List list = null;
        String strReadString = null;
        String strReadString2 = null;
        QuickNoteTermUndo quickNoteTermUndo = null;
        Boolean bool = null;
        // The loop continues until readTag reports -1, which marks the end of the structure.
        boolean zStayUnbound = true;
        int i = 0;
        int i2 = 0;
        while (zStayUnbound) {
            int iReadTag = fieldReaderReader.readTag(serialDescriptor);
            switch (iReadTag) {
                case -1:
                    zStayUnbound = false;
                    break;
                case 0:
                    strReadString = fieldReaderReader.readString(serialDescriptor, 0);
                    // Each field sets its own bit: 1 for title, 2 for body, 4 for segment ids, and
                    // up to 64 for titleEdited. With only title and body present, the mask is 3.
                    i2 |= 1;
                    break;
                case 1:
                    strReadString2 = fieldReaderReader.readString(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    // Segment ids and form use the element serializers kept in
                    // QuickNotePrevious.childSerializers, at the same indices as their tags.
                    list = (List) fieldReaderReader.readGroupField(serialDescriptor, 2, kSerializerArr[2], list);
                    i2 |= 4;
                    break;
                case 3:
                    formType = (FormType) fieldReaderReader.readGroupField(serialDescriptor, 3, kSerializerArr[3], formType);
                    i2 |= 8;
                    break;
                case 4:
                    quickNoteTermUndo = (QuickNoteTermUndo) fieldReaderReader.readMessageField(serialDescriptor, 4, QuickNoteTermUndoSerializer.INSTANCE, quickNoteTermUndo);
                    i2 |= 16;
                    break;
                case 5:
                    // The count starts at 0, so a record that left replacedCount out decodes to 0,
                    // which is the same value the encoder skips.
                    i = fieldReaderReader.readInt(serialDescriptor, 5);
                    i2 |= 32;
                    break;
                case 6:
                    bool = (Boolean) fieldReaderReader.readMessageField(serialDescriptor, 6, BooleanSerializer.INSTANCE, bool);
                    i2 |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 fails the whole decode, and no partial record is
                    // built.
                    throw new UnknownFieldException(iReadTag);
            }
        }
        fieldReaderReader.skipUnknown(serialDescriptor);
        // The mask comes first, so the constructor can tell a field that was absent from one that
        // was present but null.
        return new QuickNotePrevious(i2, strReadString, strReadString2, list, formType, quickNoteTermUndo, i, bool);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = QuickNotePrevious.childSerializers;
        KSerializer kSerializer = kSerializerArr[2];
        KSerializer kSerializer2 = kSerializerArr[3];
        KSerializer kSerializerNullable = BuiltinSerializers.nullable(QuickNoteTermUndoSerializer.INSTANCE);
        KSerializer kSerializerNullable2 = BuiltinSerializers.nullable(BooleanSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializer, kSerializer2, kSerializerNullable, IntSerializer.INSTANCE, kSerializerNullable2};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QuickNotePrevious quickNotePrevious = (QuickNotePrevious) obj;
        Intrinsics.checkNotNullParameter(quickNotePrevious, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // All element writes go through the composite encoder between beginStructure and
        // endStructure.
        Encoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, quickNotePrevious.title);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, quickNotePrevious.body);
        KSerializer[] kSerializerArr = QuickNotePrevious.childSerializers;
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], quickNotePrevious.segmentIds);
        // Optional fields are written only when they differ from their defaults
        FormType formType = quickNotePrevious.form;
        // Natural is the default form, the same fallback FormTypeCompanion uses for unknown wire
        // names.
        if (formType != FormType.Natural) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], formType);
        }
        QuickNoteTermUndo quickNoteTermUndo = quickNotePrevious.termUndo;
        if (quickNoteTermUndo != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, QuickNoteTermUndoSerializer.INSTANCE, quickNoteTermUndo);
        }
        int i = quickNotePrevious.replacedCount;
        // For example, replacedCount 0 is left out, and decoding gives back 0 because the reader's
        // counter starts there.
        if (i != 0) {
            compositeEncoderBeginStructure.encodeIntElement(5, i, serialDescriptor);
        }
        Boolean bool = quickNotePrevious.titleEdited;
        if (bool != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, bool);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
