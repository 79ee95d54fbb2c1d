/*
 * Writes and reads UserTermDto as seven indexed elements in a fixed order, writing every element
 * unconditionally. Decoding accepts the elements in any order, records bit 1 << index for each
 * one, and leaves the required check to the mask constructor. Indices in the descriptor, a, b and
 * c must stay aligned.
 */
package app.export;

import W2.A0_2;

import b4.b0_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserTermDtoSerializer implements b4.y_2 {
    public static final UserTermDtoSerializer INSTANCE = new UserTermDtoSerializer();
    private static final Z3.f_2 descriptor;

    static {
        b4.Q_2 builder = new b4.Q_2("com.prirofen.android.data.export.UserTermDto", INSTANCE, 7);
        builder.m("id", false);
        builder.m("canonical", false);
        // Every element is registered with false, which matches the all-required mask 127.
        builder.m("aliases", false);
        builder.m("pronunciation", false);
        builder.m("createdAt", false);
        builder.m("updatedAt", false);
        builder.m("useCount", false);
        descriptor = builder;
    }

    @Override
    public final void a(d4.v_2 encoder, Object value) {
        UserTermDto self = (UserTermDto) value;
        Intrinsics.checkNotNullParameter(self, "value");
        Z3.f_2 desc = descriptor;
        d4.v_2 output = encoder.a(desc);
        output.v(desc, 0, self.id);
        output.v(desc, 1, self.canonical);
        output.r(desc, 2, UserTermDto.childSerializers[2], self.aliases);
        // pronunciation is written even when null, which decoding depends on because index 3 is
        // required.
        output.q(desc, 3, b0_2.a, self.pronunciation);
        long createdAt = self.createdAt;
        output.o(desc, 4, createdAt);
        long updatedAt = self.updatedAt;
        output.o(desc, 5, updatedAt);
        long useCount = self.useCount;
        output.o(desc, 6, useCount);
        output.w(desc);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 desc = descriptor;
        a4.a_2 input = decoder.y(desc);
        X3.a_2[] serializers = UserTermDto.childSerializers;
        String id = null;
        String canonical = null;
        List aliases = null;
        String pronunciation = null;
        long createdAt = 0;
        long updatedAt = 0;
        long useCount = 0;
        // Bit mask of the elements found in the input.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.f(desc);
            switch (index) {
                case -1:
                    reading = false;
                    // Index -1 clears reading and breaks out of the switch, so the while test then
                    // ends the loop. Every other case continues directly.
                    break;
                case 0:
                    id = input.g(desc, 0);
                    seen |= 1;
                continue;
                case 1:
                    canonical = input.g(desc, 1);
                    seen |= 2;
                continue;
                case 2:
                    aliases = (List) input.h(desc, 2, serializers[2], aliases);
                    seen |= 4;
                continue;
                case 3:
                    // The bit is set whatever value comes back, so an explicit null pronunciation
                    // still satisfies the required check.
                    pronunciation = (String) input.c(desc, 3, b0_2.a, pronunciation);
                    seen |= 8;
                continue;
                case 4:
                    createdAt = input.x(desc, 4);
                    seen |= 16;
                continue;
                case 5:
                    updatedAt = input.x(desc, 5);
                    seen |= 32;
                continue;
                case 6:
                    useCount = input.x(desc, 6);
                    seen |= 64;
                continue;
                default:
                    // Any index other than -1 to 6 aborts decoding with X3.e_2 carrying that
                    // index.
                    throw new X3.e_2(index);
            }
        }
        input.d(desc);
        return new UserTermDto(seen, id, canonical, aliases, pronunciation, createdAt, updatedAt, useCount);
    }

    @Override
    public final X3.a_2[] c() {
        X3.a_2[] serializers = UserTermDto.childSerializers;
        b0_2 stringSerializer = b0_2.a;
        // Entry 3 is the only wrapped one, matching the nullable pronunciation. Entries 4 to 6
        // share b4.J_2.a for the three long elements.
        return new X3.a_2[]{stringSerializer, stringSerializer, serializers[2], A0_2.s(stringSerializer), b4.J_2.a, b4.J_2.a, b4.J_2.a};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
