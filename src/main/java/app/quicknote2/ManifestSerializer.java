/*
 * Encodes and decodes Manifest as a structure of four optional elements: format, version,
 * exportedAt and notes. a opens a structure on the encoder, writes each element only when x allows
 * it or the value differs from its empty default, and closes the structure with w. b reads element
 * indexes until -1, filling local variables and a bit mask of what it saw. It then passes both to
 * the Manifest constructor.
 */
package app.quicknote2;

import D3.l_2;
import b4.Q_2;
import b4.b0_2;
import b4.D_2;
import b4.J_2;
import b4.y_2;
import d4.v_2;
import X3.a_2;
import X3.e_2;
import Z3.f_2;
import java.util.List;

public final class ManifestSerializer implements y_2 {
    public static final ManifestSerializer INSTANCE;
    private static final f_2 descriptor;

    static {
        INSTANCE = new ManifestSerializer();
        Q_2 pluginDescriptor = new Q_2(
                "com.prirofen.android.quicknote.QuickNoteArchive.Manifest",
                INSTANCE,
                4);
        // Registration order fixes the indexes that a and b use as literals: format 0, version 1,
        // exportedAt 2, notes 3.
        pluginDescriptor.m("format", true);
        pluginDescriptor.m("version", true);
        pluginDescriptor.m("exportedAt", true);
        pluginDescriptor.m("notes", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public a_2[] c() {
        a_2 notesSerializer = Manifest.childSerializers[3];
        return new a_2[] { b0_2.a, D_2.a, J_2.a, notesSerializer };
    }

    @Override
    public f_2 d() {
        return descriptor;
    }

    // Writes only the fields that differ from their defaults, unless the format asks for all
    @Override
    public void a(v_2 encoder, Object value) {
        Manifest manifest = (Manifest) value;
        l_2.f(manifest, "value");
        f_2 descriptor = ManifestSerializer.descriptor;
        v_2 output = encoder.a(descriptor);
        UndoSerializerHolder companion = Manifest.Companion;
        boolean shouldWriteFormat = output.x(descriptor);
        String format = manifest.format;
        // Example: a manifest with format "", version 3, exportedAt 0 and notes equal to p3.v_2.d
        // writes only element 1, unless x asks for the rest.
        if (shouldWriteFormat || !l_2.a(format, "")) {
            output.v(descriptor, 0, format);
        }
        boolean shouldWriteVersion = output.x(descriptor);
        int version = manifest.version;
        if (shouldWriteVersion || version != 0) {
            output.m(1, version, descriptor);
        }
        boolean shouldWriteExportedAt = output.x(descriptor);
        long exportedAt = manifest.exportedAt;
        if (shouldWriteExportedAt || exportedAt != 0L) {
            output.o(descriptor, 2, exportedAt);
        }
        boolean shouldWriteNotes = output.x(descriptor);
        List notes = manifest.notes;
        if (shouldWriteNotes || !l_2.a(notes, p3.v_2.d)) {
            output.r(descriptor, 3, Manifest.childSerializers[3], notes);
        }
        output.w(descriptor);
    }

    @Override
    public Object b(a4.b_2 decoder) {
        f_2 descriptor = ManifestSerializer.descriptor;
        a4.a_2 reader = decoder.y(descriptor);

        a_2[] childSerializers = Manifest.childSerializers;
        // Bits 1, 2, 4 and 8 mark elements 0 to 3, so input holding only version and notes leaves
        // bitMask at 2 | 8 = 10.
        int bitMask = 0;
        int version = 0;
        // Unread elements stay null, 0 or 0L and reach the constructor that way, with the mask
        // telling which ones were absent.
        String format = null;
        List notes = null;
        long exportedAt = 0L;
        boolean running = true;

        while (running) {
            // Elements may arrive in any order, and a repeated index overwrites the earlier value
            // and sets the same bit again.
            int elementIndex = reader.f(descriptor);
            if (elementIndex == -1) {
                running = false;
            } else if (elementIndex == 0) {
                format = reader.g(descriptor, 0);
                bitMask |= 1;
            } else if (elementIndex == 1) {
                version = reader.t(descriptor, 1);
                bitMask |= 2;
            } else if (elementIndex == 2) {
                exportedAt = reader.x(descriptor, 2);
                bitMask |= 4;
            } else if (elementIndex == 3) {
                notes = (List) reader.h(descriptor, 3, childSerializers[3], notes);
                bitMask |= 8;
            } else {
                // Any index outside 0 to 3, other than -1, stops decoding with e_2 holding that
                // index.
                throw new e_2(elementIndex);
            }
        }

        // d closes the structure that y opened, before the Manifest is built.
        reader.d(descriptor);
        return new Manifest(bitMask, format, version, exportedAt, notes);
    }
}
