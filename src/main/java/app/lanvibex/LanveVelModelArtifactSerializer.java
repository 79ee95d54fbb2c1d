/*
 * Converts LanveVelModelArtifact to and from a structured decoder and encoder by element index.
 * Decoding takes elements in whatever index order input.f returns them and stores each one in a
 * local while setting its presence bit. The artifact constructor then checks the required bits and
 * fills in defaults. Encoding writes elements in index order: the required ones always, and the
 * optional ones only when needed. The descriptor from the static block, the c() array and
 * LanveVelModelArtifact.typeSerializers all share one index numbering.
 */
package app.lanvibex;

import java.util.List;
import java.util.Map;

/**
 * Reads and writes LanveVelModelArtifact as 15 named elements. Element index n matches bit 1<<n in
 * the presence mask passed to the artifact constructor.
 */
public final class LanveVelModelArtifactSerializer implements b4.y_2 {

    /**
     * Shared by b, a and d; built once in the static block.
     */
    private static final Z3.f_2 descriptor;

    /**
     * Declared before the static block so that the block can pass this instance to the descriptor,
     * since static initializers run in textual order.
     */
    public static final LanveVelModelArtifactSerializer INSTANCE = new LanveVelModelArtifactSerializer();

    static {
        // The 15 must equal the number of m calls below and the highest decoder case plus one.
        b4.Q_2 pluginGeneratedSerialDescriptor = new b4.Q_2("com.prirofen.android.lanvevel.LanveVelModelArtifact", INSTANCE, 15);
        // The elements flagged true are exactly the ones the artifact constructor defaults when
        // their bit is missing. The ones flagged false make up the required mask 5647, so adding
        // or reordering an element means updating both places.
        pluginGeneratedSerialDescriptor.m("id", false);
        pluginGeneratedSerialDescriptor.m("displayName", false);
        pluginGeneratedSerialDescriptor.m("version", false);
        pluginGeneratedSerialDescriptor.m("status", false);
        pluginGeneratedSerialDescriptor.m("channel", true);
        pluginGeneratedSerialDescriptor.m("downloadUrl", true);
        pluginGeneratedSerialDescriptor.m("fallbackDownloadUrl", true);
        pluginGeneratedSerialDescriptor.m("archiveBytes", true);
        pluginGeneratedSerialDescriptor.m("archiveSha256", true);
        pluginGeneratedSerialDescriptor.m("installDirName", false);
        pluginGeneratedSerialDescriptor.m("requiredFiles", false);
        pluginGeneratedSerialDescriptor.m("fileSha256", true);
        pluginGeneratedSerialDescriptor.m("minVersionCode", false);
        pluginGeneratedSerialDescriptor.m("recommendedNetwork", true);
        pluginGeneratedSerialDescriptor.m("productMode", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns one serializer per element in index order. Entries 3, 10 and 11 come from
     * LanveVelModelArtifact.typeSerializers, so decoding, encoding and this list all use the same
     * instances.
     */
    @Override
    public final X3.a_2[] c() {
        X3.a_2[] serializers = LanveVelModelArtifact.typeSerializers;
        X3.a_2 statusSerializer = serializers[3];
        X3.a_2 requiredFilesSerializer = serializers[10];
        X3.a_2 fileSha256Serializer = serializers[11];
        b4.b0_2 stringSerializer = b4.b0_2.a;
        // Element 7 (archiveBytes) uses b4.J_2.a and element 12 (minVersionCode) uses b4.D_2.a;
        // every other element except 3, 10 and 11 uses b4.b0_2.a.
        return new X3.a_2[]{stringSerializer, stringSerializer, stringSerializer, statusSerializer, stringSerializer, stringSerializer, stringSerializer, b4.J_2.a, stringSerializer, stringSerializer, requiredFilesSerializer, fileSha256Serializer, b4.D_2.a, stringSerializer, stringSerializer};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor = LanveVelModelArtifactSerializer.descriptor;
        a4.a_2 input = decoder.y(descriptor);
        X3.a_2[] serializers = LanveVelModelArtifact.typeSerializers;
        Map fileSha256 = null;
        String id = null;
        String displayName = null;
        String version = null;
        ArtifactStatus status = null;
        String channel = null;
        String downloadUrl = null;
        String fallbackDownloadUrl = null;
        // These are the values for elements never seen. The constructor discards them for absent
        // optional elements and rejects absent required ones.
        long archiveBytes = 0;
        String archiveSha256 = null;
        String installDirName = null;
        List requiredFiles = null;
        String recommendedNetwork = null;
        String productMode = null;
        int minVersionCode = 0;
        boolean reading = true;
        // bit n is set once element n has been read
        int presentMask = 0;
        while (reading) {
            // The loop ends when the returned index is -1. A repeated index overwrites the earlier
            // value and leaves its bit set.
            int index = input.f(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.g(descriptor, 0);
                    presentMask |= 1;
                    break;
                case 1:
                    displayName = input.g(descriptor, 1);
                    presentMask |= 2;
                    break;
                case 2:
                    version = input.g(descriptor, 2);
                    presentMask |= 4;
                    break;
                case 3:
                    status = (ArtifactStatus) input.h(descriptor, 3, serializers[3], status);
                    presentMask |= 8;
                    break;
                case 4:
                    channel = input.g(descriptor, 4);
                    presentMask |= 16;
                    break;
                case 5:
                    downloadUrl = input.g(descriptor, 5);
                    presentMask |= 32;
                    break;
                case 6:
                    fallbackDownloadUrl = input.g(descriptor, 6);
                    presentMask |= 64;
                    break;
                case 7:
                    archiveBytes = input.x(descriptor, 7);
                    presentMask |= 128;
                    break;
                case 8:
                    archiveSha256 = input.g(descriptor, 8);
                    presentMask |= 256;
                    break;
                case 9:
                    installDirName = input.g(descriptor, 9);
                    presentMask |= 512;
                    break;
                case 10:
                    requiredFiles = (List) input.h(descriptor, 10, serializers[10], requiredFiles);
                    presentMask |= 1024;
                    break;
                case 11:
                    fileSha256 = (Map) input.h(descriptor, 11, serializers[11], fileSha256);
                    presentMask |= 2048;
                    break;
                case 12:
                    minVersionCode = input.t(descriptor, 12);
                    presentMask |= 4096;
                    break;
                case 13:
                    recommendedNetwork = input.g(descriptor, 13);
                    presentMask |= 8192;
                    break;
                case 14:
                    productMode = input.g(descriptor, 14);
                    presentMask |= 16384;
                    break;
                default:
                    // Any index outside 0..14 is rejected with an X3.e_2 carrying that index.
                    throw new X3.e_2(index);
            }
        }
        // input.d is called before construction, so it runs even when the constructor then rejects
        // a missing required element.
        input.d(descriptor);
        // Example: input with id, displayName, version, status, installDirName, requiredFiles and
        // minVersionCode gives mask 1+2+4+8+512+1024+4096 = 5647, so every optional field takes
        // its default.
        return new LanveVelModelArtifact(presentMask, id, displayName, version, status, channel, downloadUrl, fallbackDownloadUrl, archiveBytes, archiveSha256, installDirName, requiredFiles, fileSha256, minVersionCode, recommendedNetwork, productMode);
    }

    /**
     * Writes elements in index order from 0 to 14; the seven required ones (0 to 3, 9, 10 and 12)
     * are written unconditionally.
     */
    @Override
    public final void a(d4.v_2 encoder, Object value) {
        LanveVelModelArtifact lanveVelModelArtifact = (LanveVelModelArtifact) value;
        D3.l_2.f(lanveVelModelArtifact, "value");
        Z3.f_2 descriptor = LanveVelModelArtifactSerializer.descriptor;
        d4.v_2 output = encoder.a(descriptor);
        output.v(descriptor, 0, lanveVelModelArtifact.artifactId);
        output.v(descriptor, 1, lanveVelModelArtifact.displayName);
        output.v(descriptor, 2, lanveVelModelArtifact.version);
        X3.a_2[] serializers = LanveVelModelArtifact.typeSerializers;
        output.r(descriptor, 3, serializers[3], lanveVelModelArtifact.status);
        // optional elements are written only when they differ from their defaults or defaults are encoded
        if (output.x(descriptor) || !D3.l_2.a(lanveVelModelArtifact.channel, "")) {
            output.v(descriptor, 4, lanveVelModelArtifact.channel);
        }
        if (output.x(descriptor) || !D3.l_2.a(lanveVelModelArtifact.downloadUrl, "")) {
            output.v(descriptor, 5, lanveVelModelArtifact.downloadUrl);
        }
        if (output.x(descriptor) || !D3.l_2.a(lanveVelModelArtifact.fallbackDownloadUrl, "")) {
            output.v(descriptor, 6, lanveVelModelArtifact.fallbackDownloadUrl);
        }
        if (output.x(descriptor) || lanveVelModelArtifact.archiveBytes != 0L) {
            output.o(descriptor, 7, lanveVelModelArtifact.archiveBytes);
        }
        if (output.x(descriptor) || !D3.l_2.a(lanveVelModelArtifact.archiveSha256, "")) {
            output.v(descriptor, 8, lanveVelModelArtifact.archiveSha256);
        }
        output.v(descriptor, 9, lanveVelModelArtifact.installDirName);
        output.r(descriptor, 10, serializers[10], lanveVelModelArtifact.requiredFiles);
        if (output.x(descriptor) || !D3.l_2.a(lanveVelModelArtifact.fileSha256, p3.w_2.d)) {
            output.r(descriptor, 11, serializers[11], lanveVelModelArtifact.fileSha256);
        }
        // m takes the element index first and the descriptor last, unlike v, o and r.
        output.m(12, lanveVelModelArtifact.minVersionCode, descriptor);
        if (output.x(descriptor) || !D3.l_2.a(lanveVelModelArtifact.recommendedNetwork, "")) {
            output.v(descriptor, 13, lanveVelModelArtifact.recommendedNetwork);
        }
        if (output.x(descriptor) || !D3.l_2.a(lanveVelModelArtifact.productMode, "")) {
            output.v(descriptor, 14, lanveVelModelArtifact.productMode);
        }
        output.w(descriptor);
    }
}
