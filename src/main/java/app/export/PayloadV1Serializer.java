/*
 * Encodes and decodes PayloadV1 as seven indexed fields, from 0 (schemaVersion) to 6
 * (userLexiconV3Payload), in the order registered in the descriptor. Encoding always writes the
 * first two fields and writes each optional field when it is set. Decoding reads fields in any
 * order, collects one bit per index seen and passes that mask to PayloadV1's checking constructor.
 * Per-field serializers come from PayloadV1.$childSerializers, except for settings and the lexicon
 * string.
 */
package app.export;

import W2.A0_2;

import b4.b0_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import D3.l_2;

public final class PayloadV1Serializer implements b4.y_2 {
    public static final PayloadV1Serializer INSTANCE = new PayloadV1Serializer();
    private static final Z3.f_2 descriptor;

    static {
        b4.Q_2 d = new b4.Q_2("com.prirofen.android.data.export.PayloadV1", INSTANCE, 7);
        // The flag is false for the two fields whose mask bits PayloadV1 requires, and true for
        // the five fields it allows to be absent.
        d.m("schemaVersion", false);
        d.m("exportedSections", false);
        d.m("settings", true);
        d.m("providerKeys", true);
        d.m("userTerms", true);
        d.m("history", true);
        d.m("userLexiconV3Payload", true);
        descriptor = d;
    }

    @Override
    public final void a(d4.v_2 encoder, Object value) {
        PayloadV1 obj = (PayloadV1) value;
        l_2.f(obj, "value");
        Z3.f_2 descriptor2 = descriptor;
        d4.v_2 compositeEncoder = encoder.a(descriptor2);
        // schemaVersion and exportedSections are written unconditionally, matching the decoder's
        // requirement for bits 1 and 2.
        compositeEncoder.m(0, obj.schemaVersion, descriptor2);
        X3.a_2[] serializers = PayloadV1.$childSerializers;
        compositeEncoder.r(descriptor2, 1, serializers[1], obj.exportedSections);
        // A null optional field is written only when compositeEncoder.x(descriptor2) returns true;
        // a non-null field is always written.
        if (compositeEncoder.x(descriptor2) || obj.settings != null) {
            compositeEncoder.q(descriptor2, 2, SettingsSectionSerializer.INSTANCE, obj.settings);
        }
        if (compositeEncoder.x(descriptor2) || obj.providerKeys != null) {
            compositeEncoder.q(descriptor2, 3, serializers[3], obj.providerKeys);
        }
        if (compositeEncoder.x(descriptor2) || obj.userTerms != null) {
            compositeEncoder.q(descriptor2, 4, serializers[4], obj.userTerms);
        }
        if (compositeEncoder.x(descriptor2) || obj.history != null) {
            compositeEncoder.q(descriptor2, 5, serializers[5], obj.history);
        }
        if (compositeEncoder.x(descriptor2) || obj.userLexiconV3Payload != null) {
            compositeEncoder.q(descriptor2, 6, b0_2.a, obj.userLexiconV3Payload);
        }
        compositeEncoder.w(descriptor2);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor2 = descriptor;
        a4.a_2 reader = decoder.y(descriptor2);
        X3.a_2[] serializers = PayloadV1.$childSerializers;
        int schemaVersion = 0;
        int mask = 0;
        Map providerKeys = null;
        Set exportedSections = null;
        SettingsSection settingsSection = null;
        List history = null;
        List userTerms = null;
        String userLexiconV3Payload = null;
        boolean running = true;
        // The loop ends when the reader returns -1; every other index stores its value and sets
        // bit 1 << index in mask.
        while (running) {
            int index = reader.f(descriptor2);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    schemaVersion = reader.t(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    // exportedSections is read with reader.h, whereas fields 2 to 6 use reader.c,
                    // mirroring the split between unconditional and conditional writes on the
                    // encoding side.
                    exportedSections = (Set) reader.h(descriptor2, 1, serializers[1], exportedSections);
                    mask |= 2;
                    break;
                case 2:
                    settingsSection = (SettingsSection) reader.c(descriptor2, 2, SettingsSectionSerializer.INSTANCE, settingsSection);
                    mask |= 4;
                    break;
                case 3:
                    providerKeys = (Map) reader.c(descriptor2, 3, serializers[3], providerKeys);
                    mask |= 8;
                    break;
                case 4:
                    userTerms = (List) reader.c(descriptor2, 4, serializers[4], userTerms);
                    mask |= 16;
                    break;
                case 5:
                    history = (List) reader.c(descriptor2, 5, serializers[5], history);
                    mask |= 32;
                    break;
                case 6:
                    userLexiconV3Payload = (String) reader.c(descriptor2, 6, b0_2.a, userLexiconV3Payload);
                    mask |= 64;
                    break;
                default:
                    // Any index other than -1 through 6 aborts decoding with that index.
                    throw new X3.e_2(index);
            }
        }
        reader.d(descriptor2);
        // For example, input carrying schemaVersion, exportedSections and history gives mask
        // 1|2|32 = 35. Input lacking exportedSections lacks bit 2 and fails the constructor's
        // check.
        return new PayloadV1(mask, schemaVersion, exportedSections, settingsSection, providerKeys, userTerms, history, userLexiconV3Payload);
    }

    @Override
    public final X3.a_2[] c() {
        // Returns seven serializers in field order. Positions 2 to 6, the conditionally written
        // fields, are passed through A0_2.s, while schemaVersion and the sections set are not.
        X3.a_2[] serializers = PayloadV1.$childSerializers;
        X3.a_2 sectionsSerializer = serializers[1];
        X3.a_2 settingsSerializer = A0_2.s(SettingsSectionSerializer.INSTANCE);
        X3.a_2 providerKeysSerializer = A0_2.s(serializers[3]);
        X3.a_2 userTermsSerializer = A0_2.s(serializers[4]);
        X3.a_2 historySerializer = A0_2.s(serializers[5]);
        X3.a_2 lexiconSerializer = A0_2.s(b0_2.a);
        return new X3.a_2[]{b4.D_2.a, sectionsSerializer, settingsSerializer, providerKeysSerializer, userTermsSerializer, historySerializer, lexiconSerializer};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
