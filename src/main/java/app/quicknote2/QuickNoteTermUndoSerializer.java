/*
 * kotlinx.serialization serializer for QuickNoteTermUndo as a four-element structure: the termId,
 * canonical and alias strings, then the created boolean. serialize writes the elements in index
 * order 0 to 3. deserialize accepts them in whatever order the decoder reports them, records which
 * ones arrived in a bit mask, and passes that mask with the values to QuickNoteTermUndo's
 * constructor. Both directions share the descriptor built in the static block.
 */
package app.quicknote2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class QuickNoteTermUndoSerializer implements GeneratedSerializer {
    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor indices: three strings, then one boolean.
        return new KSerializer[] {StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = QuickNoteTermUndoSerializer.descriptor;
        CompositeDecoder fieldReader = decoder.beginStructure(descriptor);
        // bit n is set once element n has been read
        int aliases = 0;
        // Elements never read keep these defaults, null for the strings and false for the boolean,
        // and the mask tells the constructor which ones were read.
        boolean init = false;
        String instant = null;
        String str2 = null;
        String str3 = null;

        int terms;
        boolean decoding = true;

        while (decoding) {

            // Indices arrive in decoder order, not necessarily 0 to 3; -1 ends the loop, and any
            // index other than 0 to 3 throws UnknownFieldException.
            terms = fieldReader.decodeElementIndex(descriptor);
            if (terms != -1) {

                switch (terms) {
                    case 0:
                        instant = fieldReader.decodeStringElement(descriptor, 0);
                        // Example: input carrying only termId and created sets bits 1 and 8, so
                        // the mask is 9.
                        aliases |= 1;

                        continue;
                    case 1:
                        str2 = fieldReader.decodeStringElement(descriptor, 1);
                        aliases |= 2;

                        continue;
                    case 2:
                        str3 = fieldReader.decodeStringElement(descriptor, 2);
                        aliases |= 4;

                        continue;
                    case 3:
                        init = fieldReader.decodeBooleanElement(descriptor, 3);
                        aliases |= 8;

                        continue;


                    default:
                        throw new UnknownFieldException(terms);
                }
            } else {

                decoding = false;
            }
        }

        fieldReader.endStructure(descriptor);
        return new QuickNoteTermUndo(aliases, instant, str2, str3, init);
    }

    public static final QuickNoteTermUndoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    public QuickNoteTermUndoSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QuickNoteTermUndo value = (QuickNoteTermUndo)obj;
        // A null value throws before any structure is begun on the encoder.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = QuickNoteTermUndoSerializer.descriptor;
        CompositeEncoder caompositeencoder = encoder.beginStructure(descriptor);
        caompositeencoder.encodeStringElement(descriptor, 0, value.termId);
        caompositeencoder.encodeStringElement(descriptor, 1, value.canonical);
        caompositeencoder.encodeStringElement(descriptor, 2, value.alias);
        caompositeencoder.encodeBooleanElement(descriptor, 3, value.created);
        caompositeencoder.endStructure(descriptor);
    }

    static  {
        // INSTANCE is created first because the descriptor is constructed with a reference to it.
        INSTANCE = new QuickNoteTermUndoSerializer();
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.quicknote.QuickNoteTermUndo", INSTANCE, 4);
        // Each element is added with false, marking it as not optional, in the same 0 to 3 order
        // that serialize and deserialize use.
        pluginDescriptor.addElement("termId", false);
        pluginDescriptor.addElement("canonical", false);
        pluginDescriptor.addElement("alias", false);
        pluginDescriptor.addElement("created", false);
        descriptor = pluginDescriptor;
    }


}
