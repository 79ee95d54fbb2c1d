/*
 * Serializes CandidateWire, mapping its seven fields by index to the short keys t, a, s, c, f, l
 * and st. Encoding writes the fields in index order. Decoding accepts indices in whatever order
 * the input gives, sets one mask bit per field it reads and passes the mask to CandidateWire's
 * constructor, which rejects a record missing any field other than the alias.
 */
package app.propernoun;

import W2.A0_2;

import b4.D_2;
import b4.J_2;
import b4.Q_2;
import b4.b0_2;
import b4.y_2;

import d4.v_2;

public final class ProperNounCandidateSerializer implements y_2 {
    /**
     * Single shared instance; the descriptor built below also refers to it.
     */
    public static final ProperNounCandidateSerializer INSTANCE = new ProperNounCandidateSerializer();

    private static final Z3.f_2 descriptor;

    static {
        // The second argument to m is true only for "a", the one field that CandidateWire's mask
        // check lets be missing.
        Q_2 builder = new Q_2("com.prirofen.android.data.propernoun.ProperNounCandidateCodec.Wire", INSTANCE, 7);
        builder.m("t", false);
        builder.m("a", true);
        builder.m("s", false);
        builder.m("c", false);
        builder.m("f", false);
        builder.m("l", false);
        builder.m("st", false);
        descriptor = builder;
    }

    @Override
    public final void a(v_2 encoder, Object o) {
        CandidateWire wire = (CandidateWire) o;
        Z3.f_2 descriptor = ProperNounCandidateSerializer.descriptor;
        v_2 v = encoder.a(descriptor);
        v.v(descriptor, 0, wire.term);
        // A null alias is written only when v.x(descriptor) returns true; otherwise the key is
        // left out, and decoding then yields null through the constructor's mask.
        if (v.x(descriptor) || wire.alias != null) {
            v.q(descriptor, 1, b0_2.a, wire.alias);
        }
        v.v(descriptor, 2, wire.source);
        v.m(3, wire.count, descriptor);
        v.o(descriptor, 4, wire.firstSeenAt);
        v.o(descriptor, 5, wire.lastSeenAt);
        v.v(descriptor, 6, wire.status);
        v.w(descriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor = ProperNounCandidateSerializer.descriptor;
        a4.a_2 reader = decoder.y(descriptor);
        // Reading index n sets bit 1 << n. Input with every key except "a" gives 0x7D, which
        // passes the constructor's check against 125.
        int mask = 0;
        int count = 0;
        String term = null;
        String alias = null;
        String source = null;
        String status = null;
        long firstSeenAt = 0L;
        long lastSeenAt = 0L;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; any index outside 0 to 6 throws X3.e_2 carrying that index.
            int index = reader.f(descriptor);
            switch (index) {
                case -1: {
                    reading = false;
                    continue;
                }
                case 0: {
                    term = reader.g(descriptor, 0);
                    mask |= 0x01;
                    continue;
                }
                case 1: {
                    alias = (String) reader.c(descriptor, 1, b0_2.a, alias);
                    mask |= 0x02;
                    continue;
                }
                case 2: {
                    source = reader.g(descriptor, 2);
                    mask |= 0x04;
                    continue;
                }
                case 3: {
                    count = reader.t(descriptor, 3);
                    mask |= 0x08;
                    continue;
                }
                case 4: {
                    firstSeenAt = reader.x(descriptor, 4);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    lastSeenAt = reader.x(descriptor, 5);
                    mask |= 0x20;
                    continue;
                }
                case 6: {
                    status = reader.g(descriptor, 6);
                    mask |= 0x40;
                    continue;
                }
                default: {
                    throw new X3.e_2(index);
                }
            }
        }
        reader.d(descriptor);
        // Presence checking is left to the constructor, so fields that were never read reach it as
        // null or 0 alongside the mask.
        return new CandidateWire(mask, term, alias, source, count, firstSeenAt, lastSeenAt, status);
    }

    @Override
    public final X3.a_2[] c() {
        // Element serializers in descriptor index order; only index 1, the alias, is wrapped by
        // A0_2.s.
        b0_2 string = b0_2.a;
        return new X3.a_2[] {string, A0_2.s(string), string, D_2.a, J_2.a, J_2.a, string};
    }

    @Override
    public final Z3.f_2 d() {
        return ProperNounCandidateSerializer.descriptor;
    }
}
