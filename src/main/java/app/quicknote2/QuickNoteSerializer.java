/*
 * Serializes QuickNote as a structure of 19 indexed elements. The static descriptor fixes each
 * element's name and index. serialize writes the elements in index order. deserialize reads tagged
 * elements in any order into locals and builds the note from them, together with a bitmask of the
 * indexes it saw. childSerializers returns one serializer per index. Elements 0 to 3 are required
 * and the rest are optional. Indexes must stay in step across all four members and with
 * QuickNote.childSerializers, which supplies several nested serializers by the same index.
 */
package app.quicknote2;

import app.asr2.ProviderErrorKind;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.EmptyList;
import encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import serialinternal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import serialization.SerializationException;
import wire.reader.FieldReader;
import wire.reader.TypedValue2;

import java.util.List;

public final class QuickNoteSerializer implements GeneratedSerializer {

    /**
     * INSTANCE is declared before the static block, so it is already set when the block passes it
     * to the descriptor as its owner.
     */
    public static final QuickNoteSerializer INSTANCE = new QuickNoteSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // 19 must equal the number of addElement calls below. The flag on each call marks the
        // element as optional, so only id, title, createdAt and updatedAt must be present on
        // input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.quicknote.QuickNote", INSTANCE, 19);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("createdAt", false);
        serialDescriptor.addElement("updatedAt", false);
        serialDescriptor.addElement("durationMs", true);
        serialDescriptor.addElement("body", true);
        serialDescriptor.addElement("titleEdited", true);
        serialDescriptor.addElement("previous", true);
        serialDescriptor.addElement("segments", true);
        serialDescriptor.addElement("organizedSegmentIds", true);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("revision", true);
        serialDescriptor.addElement("lastFailure", true);
        serialDescriptor.addElement("form", true);
        serialDescriptor.addElement("unseen", true);
        serialDescriptor.addElement("deleting", true);
        serialDescriptor.addElement("layout", true);
        serialDescriptor.addElement("layoutTried", true);
        serialDescriptor.addElement("layoutStale", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        QuickNote note = (QuickNote) value;
        SerialDescriptor descriptor = QuickNoteSerializer.descriptor;
        // Each element below is written through this structure encoder, and endStructure must
        // close it after the last one.
        Encoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, note.id);
        output.encodeStringElement(descriptor, 1, note.title);
        output.encodeLongElement(descriptor, 2, note.createdAt);
        output.encodeLongElement(descriptor, 3, note.updatedAt);
        // Optional elements are written only when they differ from their defaults.
        long durationMs = note.durationMs;
        // shouldEncodeDefaults is asked separately for each of elements 4 to 11 and can force
        // defaults out. When it is false, a zero duration, for example, leaves index 4 out
        // entirely.
        if (output.shouldEncodeDefaults(descriptor) || durationMs != 0L) {
            output.encodeLongElement(descriptor, 4, durationMs);
        }
        String body = note.body;
        if (output.shouldEncodeDefaults(descriptor) || !Intrinsics.areEqual(body, "")) {
            output.encodeStringElement(descriptor, 5, body);
        }
        boolean titleEdited = note.titleEdited;
        if (output.shouldEncodeDefaults(descriptor) || titleEdited) {
            output.encodeBooleanElement(descriptor, 6, titleEdited);
        }
        QuickNotePrevious previous = note.previous;
        if (output.shouldEncodeDefaults(descriptor) || previous != null) {
            output.encodeNullableSerializableElement(descriptor, 7, QuickNotePreviousSerializer.INSTANCE, previous);
        }
        // Both lists are compared with EmptyList through equals, so any empty list, such as an
        // empty ArrayList, counts as the default and is omitted.
        boolean encodeSegments = output.shouldEncodeDefaults(descriptor);
        EmptyList empty = EmptyList.INSTANCE;
        KSerializer[] serializers = QuickNote.childSerializers;
        List segments = note.segments;
        if (encodeSegments || !Intrinsics.areEqual(segments, empty)) {
            output.encodeSerializableElement(descriptor, 8, serializers[8], segments);
        }
        List organizedSegmentIds = note.organizedSegmentIds;
        if (output.shouldEncodeDefaults(descriptor) || !Intrinsics.areEqual(organizedSegmentIds, empty)) {
            output.encodeSerializableElement(descriptor, 9, serializers[9], organizedSegmentIds);
        }
        NoteWorkflowState status = note.status;
        // Draft is the default status, so a draft note writes nothing for index 10 unless the
        // format forces defaults.
        if (output.shouldEncodeDefaults(descriptor) || status != NoteWorkflowState.Draft) {
            output.encodeSerializableElement(descriptor, 10, serializers[10], status);
        }
        long revision = note.revision;
        if (output.shouldEncodeDefaults(descriptor) || revision != 0L) {
            output.encodeLongElement(descriptor, 11, revision);
        }
        ProviderErrorKind lastFailure = note.lastFailure;
        // From index 12 on, shouldEncodeDefaults is not consulted. lastFailure, form, unseen,
        // deleting, layout, layoutTried and layoutStale are written only when they differ from
        // null, Natural or false.
        if (lastFailure != null) {
            output.encodeNullableSerializableElement(descriptor, 12, serializers[12], lastFailure);
        }
        FormType natural = FormType.Natural;
        FormType form = note.form;
        if (form != natural) {
            output.encodeSerializableElement(descriptor, 13, serializers[13], form);
        }
        boolean unseen = note.unseen;
        if (unseen) {
            output.encodeBooleanElement(descriptor, 14, unseen);
        }
        boolean deleting = note.deleting;
        if (deleting) {
            output.encodeBooleanElement(descriptor, 15, deleting);
        }
        QuickNoteLayout layout = note.layout;
        if (layout != null) {
            output.encodeNullableSerializableElement(descriptor, 16, QuickNoteLayoutSerializer.INSTANCE, layout);
        }
        boolean layoutTried = note.layoutTried;
        if (layoutTried) {
            output.encodeBooleanElement(descriptor, 17, layoutTried);
        }
        boolean layoutStale = note.layoutStale;
        if (layoutStale) {
            output.encodeBooleanElement(descriptor, 18, layoutStale);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(TypedValue2 decoder) {
        SerialDescriptor descriptor = QuickNoteSerializer.descriptor;
        FieldReader reader = decoder.reader(descriptor);
        KSerializer[] serializers = QuickNote.childSerializers;
        // Every local starts at null, zero or false. An element missing from input keeps that
        // starting value, and the seen mask records that it was never read.
        QuickNotePrevious previous = null;
        FormType form = null;
        ProviderErrorKind lastFailure = null;
        NoteWorkflowState status = null;
        String id = null;
        String title = null;
        QuickNoteLayout layout = null;
        String body = null;
        long createdAt = 0L;
        long durationMs = 0L;
        long updatedAt = 0L;
        long revision = 0L;
        // Bit n is set when element n was read.
        int seen = 0;
        boolean reading = true;
        boolean titleEdited = false;
        boolean unseen = false;
        boolean deleting = false;
        boolean layoutTried = false;
        boolean layoutStale = false;
        List segments = null;
        List organizedSegmentIds = null;
        while (reading) {
            // readTag yields the next element index, or -1 once the structure is exhausted. Any
            // index outside 0 to 18 reaches the default branch and throws.
            int index = reader.readTag(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = reader.readString(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    title = reader.readString(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    createdAt = reader.readLong(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    updatedAt = reader.readLong(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    durationMs = reader.readLong(descriptor, 4);
                    seen |= 0x10;
                    break;
                case 5:
                    body = reader.readString(descriptor, 5);
                    seen |= 0x20;
                    break;
                case 6:
                    titleEdited = reader.readBoolean(descriptor, 6);
                    seen |= 0x40;
                    break;
                case 7:
                    // The current local is handed in as the previous value of the nested element,
                    // so a repeated tag is read with the earlier result available to the reader.
                    previous = (QuickNotePrevious) reader.readMessageField(descriptor, 7, QuickNotePreviousSerializer.INSTANCE, previous);
                    seen |= 0x80;
                    break;
                case 8:
                    segments = (List) reader.readGroupField(descriptor, 8, serializers[8], segments);
                    seen |= 0x100;
                    break;
                case 9:
                    organizedSegmentIds = (List) reader.readGroupField(descriptor, 9, serializers[9], organizedSegmentIds);
                    seen |= 0x200;
                    break;
                case 10:
                    status = (NoteWorkflowState) reader.readGroupField(descriptor, 10, serializers[10], status);
                    seen |= 0x400;
                    break;
                case 11:
                    revision = reader.readLong(descriptor, 11);
                    seen |= 0x800;
                    break;
                case 12:
                    lastFailure = (ProviderErrorKind) reader.readMessageField(descriptor, 12, serializers[12], lastFailure);
                    seen |= 0x1000;
                    break;
                case 13:
                    form = (FormType) reader.readGroupField(descriptor, 13, serializers[13], form);
                    seen |= 0x2000;
                    break;
                case 14:
                    unseen = reader.readBoolean(descriptor, 14);
                    seen |= 0x4000;
                    break;
                case 15:
                    deleting = reader.readBoolean(descriptor, 15);
                    // From bit 15 on, the masks are written in decimal: 32768, 65536, 131072 and
                    // 262144 are bits 15, 16, 17 and 18.
                    seen |= 32768;
                    break;
                case 16:
                    layout = (QuickNoteLayout) reader.readMessageField(descriptor, 16, QuickNoteLayoutSerializer.INSTANCE, layout);
                    seen |= 65536;
                    break;
                case 17:
                    layoutTried = reader.readBoolean(descriptor, 17);
                    seen |= 131072;
                    break;
                case 18:
                    layoutStale = reader.readBoolean(descriptor, 18);
                    seen |= 262144;
                    break;
                default:
                    throw new SerializationException(index);
            }
        }
        reader.skipUnknown(descriptor);
        // seen is passed first so the constructor knows which elements were present. For example,
        // input holding only the four required elements gives 1|2|4|8 = 15.
        return new QuickNote(seen, id, title, createdAt, updatedAt, durationMs, body, titleEdited, previous, segments, organizedSegmentIds, status, revision, lastFailure, form, unseen, deleting, layout, layoutTried, layoutStale);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index n of the returned array must be the serializer for element n. The nullable
        // elements 7, 12 and 16 are wrapped with getNullable. The list, status and form
        // serializers are taken unchanged from QuickNote.childSerializers.
        KSerializer[] kSerializerArr = QuickNote.childSerializers;
        KSerializer previousSerializer = BuiltinSerializersKt.getNullable(QuickNotePreviousSerializer.INSTANCE);
        KSerializer segmentsSerializer = kSerializerArr[8];
        KSerializer organizedSerializer = kSerializerArr[9];
        KSerializer statusSerializer = kSerializerArr[10];
        KSerializer failureSerializer = BuiltinSerializersKt.getNullable(kSerializerArr[12]);
        KSerializer formSerializer = kSerializerArr[13];
        KSerializer layoutSerializer = BuiltinSerializersKt.getNullable(QuickNoteLayoutSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, previousSerializer, segmentsSerializer, organizedSerializer, statusSerializer, LongSerializer.INSTANCE, failureSerializer, formSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, layoutSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
