/*
 * A serializer for QuickNoteSegment over a 13-element descriptor. c() returns the element
 * serializers in index order. b() decodes elements in whatever order the input gives and records
 * which were present in a bit mask that goes into the QuickNoteSegment constructor. a() always
 * writes id and writes the other fields only when they differ from their defaults. Element indices
 * 0 to 12 must line up across the descriptor, c(), b() and a().
 */
package app.quicknote2;

import app.asr2.ProviderErrorKind;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class QuickNoteSegmentSerializer implements b4.y_2 {
    public static final QuickNoteSegmentSerializer INSTANCE;
    private static final Z3.f_2 descriptor;

    static {
        QuickNoteSegmentSerializer quickNoteSegmentSerializer = new QuickNoteSegmentSerializer();
        INSTANCE = quickNoteSegmentSerializer;
        // The element count of 13 must equal the number of m registrations below, because indices
        // 0 to 12 are assumed everywhere else.
        b4.Q_2 pluginGeneratedSerialDescriptor = new b4.Q_2("com.prirofen.android.quicknote.QuickNoteSegment", quickNoteSegmentSerializer, 13);
        // id is the only element registered with false; the other twelve are registered with true.
        pluginGeneratedSerialDescriptor.m("id", false);
        pluginGeneratedSerialDescriptor.m("transcript", true);
        pluginGeneratedSerialDescriptor.m("draft", true);
        pluginGeneratedSerialDescriptor.m("durationMs", true);
        pluginGeneratedSerialDescriptor.m("status", true);
        pluginGeneratedSerialDescriptor.m("attempt", true);
        pluginGeneratedSerialDescriptor.m("lastFailure", true);
        pluginGeneratedSerialDescriptor.m("sentences", true);
        pluginGeneratedSerialDescriptor.m("chunks", true);
        pluginGeneratedSerialDescriptor.m("voicedMs", true);
        pluginGeneratedSerialDescriptor.m("suspect", true);
        pluginGeneratedSerialDescriptor.m("localTranscription", true);
        pluginGeneratedSerialDescriptor.m("localQualityIssue", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final X3.a_2[] c() {
        X3.a_2[] kSerializerArr = QuickNoteSegment.childSerializers;
        b4.J_2 longSerializer = b4.J_2.a;
        X3.a_2 kSerializer = X3.a_2.of(kSerializerArr[4]);
        // lastFailure (6) and voicedMs (9) are wrapped by W2.A0_2.s. They are also the two
        // elements the decoder reads through c rather than h, and the encoder writes them only
        // when they are non-null.
        X3.a_2 nullableSerializer = W2.A0_2.s(kSerializerArr[6]);
        X3.a_2 kSerializer3 = X3.a_2.of(kSerializerArr[7]);
        X3.a_2 kSerializer4 = X3.a_2.of(kSerializerArr[8]);
        X3.a_2 nullableSerializer2 = W2.A0_2.s(longSerializer);
        b4.b0_2 stringSerializer = b4.b0_2.a;
        b4.f_2 booleanSerializer = b4.f_2.a;
        // The array order is the element order: 0 to 2 are strings, 3 is the long, 4 is status, 5
        // is the int, 6 to 9 are the failure, the two lists and the optional long, and 10 to 12
        // are booleans.
        return new X3.a_2[]{stringSerializer, stringSerializer, stringSerializer, longSerializer, kSerializer, b4.D_2.a, nullableSerializer, kSerializer3, kSerializer4, nullableSerializer2, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 serialDescriptor = descriptor;
        // The structure opened by y must be closed by reader.d after the loop; decoding the
        // segment depends on that pairing.
        a4.a_2 reader = decoder.y(serialDescriptor);
        X3.a_2[] kSerializerArr = QuickNoteSegment.childSerializers;
        ProviderErrorKind providerErrorKind = null;
        Long l = null;
        String decodedString = null;
        String decodedString2 = null;
        String str = null;
        RecordingState recordingState = null;
        // An element that never appears keeps its initial value here (null, 0 or false), and its
        // bit in i2 stays 0.
        long jDecodeLongElement = 0L;
        // Bit mask of the fields that were present in the input.
        int i2 = 0;
        int iDecodeIntElement = 0;
        boolean zDecodeElementIndex = true;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        List list = null;
        List list2 = null;
        while (zDecodeElementIndex) {
            // f yields the index of the next element present. -1 ends the loop, and any index
            // outside 0 to 12 throws X3.e_2 with that index.
            int iDecodeElementIndex = reader.f(serialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    zDecodeElementIndex = false;
                    continue;
                case 0:
                    decodedString = reader.g(serialDescriptor, 0);
                    // Element k sets bit 1 << k. Example: id sets 1, status (index 4) sets 16 and
                    // localQualityIssue (index 12) sets 4096; input holding only id and durationMs
                    // gives i2 = 1 | 8 = 9.
                    i2 |= 1;
                    continue;
                case 1:
                    decodedString2 = reader.g(serialDescriptor, 1);
                    i2 |= 2;
                    continue;
                case 2:
                    str = reader.g(serialDescriptor, 2);
                    i2 |= 4;
                    continue;
                case 3:
                    jDecodeLongElement = reader.x(serialDescriptor, 3);
                    i2 |= 8;
                    continue;
                case 4:
                    // The current value is passed as the last argument, so if an element repeats,
                    // the earlier decoded value is handed to the reader.
                    recordingState = (RecordingState) reader.h(serialDescriptor, 4, kSerializerArr[4], recordingState);
                    i2 |= 16;
                    continue;
                case 5:
                    iDecodeIntElement = reader.t(serialDescriptor, 5);
                    i2 |= 32;
                    continue;
                case 6:
                    providerErrorKind = (ProviderErrorKind) reader.c(serialDescriptor, 6, kSerializerArr[6], providerErrorKind);
                    i2 |= 64;
                    continue;
                case 7:
                    list = (List) reader.h(serialDescriptor, 7, kSerializerArr[7], list);
                    i2 |= 128;
                    continue;
                case 8:
                    list2 = (List) reader.h(serialDescriptor, 8, kSerializerArr[8], list2);
                    i2 |= 256;
                    continue;
                case 9:
                    l = (Long) reader.c(serialDescriptor, 9, b4.J_2.a, l);
                    i2 |= 512;
                    continue;
                case 10:
                    z2 = reader.A(serialDescriptor, 10);
                    i2 |= 1024;
                    continue;
                case 11:
                    z3 = reader.A(serialDescriptor, 11);
                    i2 |= 2048;
                    continue;
                case 12:
                    z4 = reader.A(serialDescriptor, 12);
                    i2 |= 4096;
                    continue;
                default:
                    throw new X3.e_2(iDecodeElementIndex);
            }
        }
        reader.d(serialDescriptor);
        // The mask comes first, followed by the decoded values in element order; attempt (5) sits
        // between status and lastFailure.
        return new QuickNoteSegment(i2, decodedString, decodedString2, str, jDecodeLongElement, recordingState, iDecodeIntElement, providerErrorKind, list, list2, l, z2, z3, z4);
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

    @Override
    public final void a(d4.v_2 encoder, Object obj) {
        QuickNoteSegment quickNoteSegment = (QuickNoteSegment) obj;
        Intrinsics.checkNotNullParameter(quickNoteSegment, "value");
        Z3.f_2 serialDescriptor = descriptor;
        // The writer opened by a must be closed by w at the end; every field is written between
        // those two calls.
        d4.v_2 writer = encoder.a(serialDescriptor);
        // id is written unconditionally, matching its required registration in the descriptor.
        writer.v(serialDescriptor, 0, quickNoteSegment.id);
        // Optional fields are written only when they differ from their defaults, or when x() asks for defaults.
        if (writer.x(serialDescriptor) || !Intrinsics.areEqual(quickNoteSegment.transcript, "")) {
            writer.v(serialDescriptor, 1, quickNoteSegment.transcript);
        }
        // draft, lastFailure, chunks, voicedMs and the three flags are not checked against x(), so
        // they are left out at their default values whatever x() returns.
        if (!Intrinsics.areEqual(quickNoteSegment.draft, "")) {
            writer.v(serialDescriptor, 2, quickNoteSegment.draft);
        }
        if (writer.x(serialDescriptor) || quickNoteSegment.durationMs != 0L) {
            writer.o(serialDescriptor, 3, quickNoteSegment.durationMs);
        }
        // The default status is RecordingState.Recording, so a segment still in that state is
        // written only when x() is true.
        if (writer.x(serialDescriptor) || quickNoteSegment.status != RecordingState.Recording) {
            RecordingState recordingState = quickNoteSegment.status;
            X3.a_2[] kSerializerArr = QuickNoteSegment.childSerializers;
            writer.r(serialDescriptor, 4, kSerializerArr[4], recordingState);
        }
        if (writer.x(serialDescriptor) || quickNoteSegment.attempt != 0) {
            // m takes the index and value before the descriptor, an argument order different from
            // the other writer calls.
            writer.m(5, quickNoteSegment.attempt, serialDescriptor);
        }
        if (quickNoteSegment.lastFailure != null) {
            ProviderErrorKind providerErrorKind = quickNoteSegment.lastFailure;
            X3.a_2[] kSerializerArr2 = QuickNoteSegment.childSerializers;
            writer.q(serialDescriptor, 6, kSerializerArr2[6], providerErrorKind);
        }
        if (writer.x(serialDescriptor) || !Intrinsics.areEqual(quickNoteSegment.sentences, EmptyList.INSTANCE)) {
            List list = quickNoteSegment.sentences;
            X3.a_2[] kSerializerArr3 = QuickNoteSegment.childSerializers;
            writer.r(serialDescriptor, 7, kSerializerArr3[7], list);
        }
        if (!Intrinsics.areEqual(quickNoteSegment.chunks, EmptyList.INSTANCE)) {
            X3.a_2[] kSerializerArr4 = QuickNoteSegment.childSerializers;
            writer.r(serialDescriptor, 8, kSerializerArr4[8], quickNoteSegment.chunks);
        }
        if (quickNoteSegment.voicedMs != null) {
            writer.q(serialDescriptor, 9, b4.J_2.a, quickNoteSegment.voicedMs);
        }
        // Each flag is written only when true, so false is always left out of the output.
        if (quickNoteSegment.suspect) {
            writer.c(serialDescriptor, 10, quickNoteSegment.suspect);
        }
        if (quickNoteSegment.localTranscription) {
            writer.c(serialDescriptor, 11, quickNoteSegment.localTranscription);
        }
        if (quickNoteSegment.localQualityIssue) {
            writer.c(serialDescriptor, 12, quickNoteSegment.localQualityIssue);
        }
        writer.w(serialDescriptor);
    }
}
