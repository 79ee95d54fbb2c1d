/*
 * Converts one ManifestNote entry to and from kotlinx.serialization through the shared INSTANCE
 * and a descriptor built once in the static block. The descriptor's element indices 0 to 5 fix the
 * order in childSerializers and the indices used in deserialize and serialize, so all three must
 * change together. deserialize accepts elements in any order and hands ManifestNote a bitmask of
 * those it saw. serialize always writes the first four fields and writes the last two only when
 * they differ from their defaults or the format asks for defaults.
 */
package app.quicknote2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for one ManifestNote entry of the export manifest: file, title, createdAt and
 * updatedAt are required (bits 1 to 8 of the seen mask); durationMs and formKey may be absent and
 * are then left out when they hold their defaults (0 and the natural form).
 */
public final class ManifestNoteSerializer implements GeneratedSerializer {
    public static final ManifestNoteSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ManifestNoteSerializer();
        // The true flag marks durationMs and formKey as optional, so input that lacks them still
        // decodes.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.quicknote.QuickNoteArchive.ManifestNote", INSTANCE, 6);
        pluginDescriptor.addElement("file", false);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("createdAt", false);
        pluginDescriptor.addElement("updatedAt", false);
        pluginDescriptor.addElement("durationMs", true);
        pluginDescriptor.addElement("formKey", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Follows element order 0 to 5: file and title as strings, createdAt, updatedAt and
        // durationMs as longs, and formKey as a string.
        return new KSerializer[] {StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ManifestNoteSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor);
        // Bit i is set once element i is read. An entry holding only file, title, createdAt and
        // updatedAt gives 1|2|4|8 = 15, which leaves durationMs at 0 and formKey null for the
        // constructor to settle.
        int seen = 0;
        String file = null;
        String title = null;
        long createdAt = 0L;
        long updatedAt = 0L;
        long durationMs = 0L;
        String formKey = null;
        while (true) {
            int index = reader.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal, so the loop stops only when the object
            // is exhausted.
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    file = reader.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    title = reader.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    createdAt = reader.decodeLongElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    updatedAt = reader.decodeLongElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    durationMs = reader.decodeLongElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    formKey = reader.decodeStringElement(descriptor, 5);
                    seen |= 32;
                    break;
                default:
                    // An index outside 0 to 5 fails the whole decode instead of skipping the
                    // element.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure the decoder opened, which the format needs before reading past this
        // entry.
        reader.endStructure(descriptor);
        return new ManifestNote(seen, file, title, createdAt, updatedAt, durationMs, formKey);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ManifestNote value = (ManifestNote) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = ManifestNoteSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.file);
        output.encodeStringElement(descriptor, 1, value.title);
        output.encodeLongElement(descriptor, 2, value.createdAt);
        output.encodeLongElement(descriptor, 3, value.updatedAt);
        // A zero duration is left out unless the format encodes defaults, and a reader then falls
        // back to 0.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.durationMs != 0L) {
            output.encodeLongElement(descriptor, 4, value.durationMs);
        }
        // formKey is omitted when it equals the natural form's wire name, which is the value a
        // reader assumes when it is absent.
        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(value.formKey, FormType.Natural.getWireName())) {
            output.encodeStringElement(descriptor, 5, value.formKey);
        }
        output.endStructure(descriptor);
    }
}
