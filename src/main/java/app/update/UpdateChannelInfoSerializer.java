/*
 * Reads and writes UpdateChannelInfo as a structure of twelve indexed elements, described by a
 * descriptor that is built once in the static initializer. Decoding loops over the element indices
 * the reader reports: it stores each value and sets that index's bit in a presence mask. It then
 * hands the mask to the UpdateChannelInfo constructor, which enforces the required fields and
 * fills in defaults. Encoding writes the nine required elements unconditionally and the three
 * optional ones only when forced or when they differ from their defaults. The element serializer
 * array follows the same indices.
 */
package app.update;

import b4.Q_2;
import b4.b0_2;

import d4.v_2;

public final class UpdateChannelInfoSerializer implements b4.y_2 {
    /**
     * INSTANCE is initialized before the static block runs, which matters because the block passes
     * it into the descriptor.
     */
    public static final UpdateChannelInfoSerializer INSTANCE = new UpdateChannelInfoSerializer();
    /**
     * Assigned in the static block. The element order there must stay aligned with the decode
     * switch, the encode calls and c().
     */
    private static final Z3.f_2 descriptor;

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 fVar = UpdateChannelInfoSerializer.descriptor;
        a4.a_2 reader = decoder.y(fVar);
        // Presence bitmask where index i sets bit 1 << i. For example, reading only versionName
        // and apkOssUrl gives 1 | 2048 = 2049, which the constructor then rejects.
        int seen = 0;
        // Primitive slots start at 0 or false. For the optional ones, the constructor ignores the
        // slot when its bit stays clear.
        int versionCode = 0;
        boolean mandatory = false;
        int minSupportedVersionCode = 0;
        // String slots stay null until their element is read; a missing required string is caught
        // by the mask check, not by a null check.
        String versionName = null;
        String title = null;
        String summary = null;
        String releaseUrl = null;
        String apkName = null;
        String apkUrl = null;
        String apkSha256 = null;
        String certificateSha256 = null;
        String apkOssUrl = null;
        boolean reading = true;
        while (reading) {
            // Elements may arrive in any order. The loop ends only when the reader returns -1.
            int index = reader.f(fVar);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    versionName = reader.g(fVar, 0);
                    seen |= 1;
                    break;
                case 1:
                    versionCode = reader.t(fVar, 1);
                    seen |= 2;
                    break;
                case 2:
                    title = reader.g(fVar, 2);
                    seen |= 4;
                    break;
                case 3:
                    summary = reader.g(fVar, 3);
                    seen |= 8;
                    break;
                case 4:
                    releaseUrl = reader.g(fVar, 4);
                    seen |= 16;
                    break;
                case 5:
                    apkName = reader.g(fVar, 5);
                    seen |= 32;
                    break;
                case 6:
                    apkUrl = reader.g(fVar, 6);
                    seen |= 64;
                    break;
                case 7:
                    apkSha256 = reader.g(fVar, 7);
                    seen |= 128;
                    break;
                case 8:
                    certificateSha256 = reader.g(fVar, 8);
                    seen |= 256;
                    break;
                case 9:
                    mandatory = reader.A(fVar, 9);
                    seen |= 512;
                    break;
                case 10:
                    minSupportedVersionCode = reader.t(fVar, 10);
                    seen |= 1024;
                    break;
                case 11:
                    apkOssUrl = reader.g(fVar, 11);
                    seen |= 2048;
                    break;
                // Any index outside 0 to 11 aborts decoding with an exception that carries the
                // index.
                default:
                    throw new X3.e_2(index);
            }
        }
        reader.d(fVar);
        // Required-field validation and default filling happen in the constructor, driven by the
        // accumulated mask.
        return new UpdateChannelInfo(seen, versionName, versionCode, title, summary, releaseUrl, apkName, apkUrl, apkSha256, certificateSha256, mandatory, minSupportedVersionCode, apkOssUrl);
    }

    @Override
    public final void a(v_2 encoder, Object value) {
        // The value is cast without a check; anything other than UpdateChannelInfo raises
        // ClassCastException.
        UpdateChannelInfo self = (UpdateChannelInfo) value;
        Z3.f_2 fVar = UpdateChannelInfoSerializer.descriptor;
        v_2 output = encoder.a(fVar);
        // Required elements 0 to 8 are written on every call, each under its descriptor index.
        output.v(fVar, 0, self.versionName);
        output.m(1, self.versionCode, fVar);
        output.v(fVar, 2, self.title);
        output.v(fVar, 3, self.summary);
        output.v(fVar, 4, self.releaseUrl);
        output.v(fVar, 5, self.apkName);
        output.v(fVar, 6, self.apkUrl);
        output.v(fVar, 7, self.apkSha256);
        output.v(fVar, 8, self.certificateSha256);
        // Optional fields are written only when forced or different from their defaults.
        boolean encodeMandatory = output.x(fVar);
        boolean mandatory = self.mandatory;
        // mandatory is written when forced or when true, since false is the default the decoder
        // restores.
        if (encodeMandatory || mandatory) {
            output.c(fVar, 9, mandatory);
        }
        boolean encodeMinSupported = output.x(fVar);
        int minSupportedVersionCode = self.minSupportedVersionCode;
        // For example, 5 is written, while 1 is skipped unless forced, because 1 is the decoder's
        // default.
        if (encodeMinSupported || minSupportedVersionCode != 1) {
            output.m(10, minSupportedVersionCode, fVar);
        }
        boolean encodeApkOssUrl = output.x(fVar);
        String apkOssUrl = self.apkOssUrl;
        // apkOssUrl is compared with its empty default, so an empty value is omitted unless
        // forced.
        if (encodeApkOssUrl || !D3.l_2.a(apkOssUrl, "")) {
            output.v(fVar, 11, apkOssUrl);
        }
        output.w(fVar);
    }

    @Override
    public final X3.a_2[] c() {
        // One serializer per element index. Index 0 and the other string elements share one
        // object, indices 1 and 10 share the one used for the two ints, and index 9 holds the
        // boolean's.
        X3.a_2[] arrargs = new X3.a_2[12];
        b0_2 fVar = b0_2.a;
        arrargs[0] = fVar;
        arrargs[1] = b4.D_2.a;
        arrargs[2] = fVar;
        arrargs[3] = fVar;
        arrargs[4] = fVar;
        arrargs[5] = fVar;
        arrargs[6] = fVar;
        arrargs[7] = fVar;
        arrargs[8] = fVar;
        arrargs[9] = b4.f_2.a;
        arrargs[10] = b4.D_2.a;
        arrargs[11] = fVar;
        return arrargs;
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

    static {
        // The element order here defines indices 0 to 11 everywhere else. The flag is true for
        // exactly the three fields that have constructor defaults.
        Q_2 generatedDescriptor = new Q_2("com.prirofen.android.update.UpdateChannelInfo", UpdateChannelInfoSerializer.INSTANCE, 12);
        generatedDescriptor.m("versionName", false);
        generatedDescriptor.m("versionCode", false);
        generatedDescriptor.m("title", false);
        generatedDescriptor.m("summary", false);
        generatedDescriptor.m("releaseUrl", false);
        generatedDescriptor.m("apkName", false);
        generatedDescriptor.m("apkUrl", false);
        generatedDescriptor.m("apkSha256", false);
        generatedDescriptor.m("certificateSha256", false);
        generatedDescriptor.m("mandatory", true);
        generatedDescriptor.m("minSupportedVersionCode", true);
        generatedDescriptor.m("apkOssUrl", true);
        descriptor = generatedDescriptor;
    }
}
