/*
 * Writes and reads ServiceGrant as a structure of eight named elements, whose indices 0 to 7 come
 * from the descriptor built in the static block. The writer a passes every field to the composite
 * in that index order. b delegates to readObject, which takes indices from the reader until -1,
 * sets one bit per element read and hands the mask to ServiceGrant's marker constructor, which
 * rejects incomplete input. c lists the element serializers in the same order, and d returns the
 * shared descriptor.
 */
package app.settings;

import java.util.Map;

public final class GrantSerializer implements b4.y_2 {

    public static final GrantSerializer INSTANCE;
    private static final Z3.f_2 descriptor;

    static {
        GrantSerializer grantSerializer = new GrantSerializer();
        INSTANCE = grantSerializer;
        // The count 8 must equal the number of elements registered below, and their order fixes
        // the indices used by a, readObject and c.
        b4.Q_2 builder = new b4.Q_2("com.prirofen.android.data.settings.DefaultServiceGrant", grantSerializer, 8);
        builder.m("schemaVersion", false);
        builder.m("contractVersion", false);
        builder.m("serviceResult", false);
        builder.m("snapshot", false);
        builder.m("accessTokens", false);
        builder.m("refreshToken", false);
        builder.m("refreshTokenExpiresAt", false);
        builder.m("grantRevision", false);
        descriptor = builder;
    }

    @Override
    public final void a(d4.v_2 output, Object value) {
        ServiceGrant grant = (ServiceGrant) value;
        D3.l_2.f(grant, "value");
        Z3.f_2 desc = descriptor;
        d4.v_2 composite = output.a(desc);
        composite.m(0, grant.schemaVersion, desc);
        composite.m(1, grant.contractVersion, desc);
        composite.v(desc, 2, grant.serviceResult);
        composite.r(desc, 3, GrantSnapshotSerializer.INSTANCE, grant.snapshot);
        // accessTokens uses ServiceGrant.typeSerializers[4], the same entry that readObject and c
        // use, so all three agree on the map format.
        composite.r(desc, 4, ServiceGrant.typeSerializers[4], grant.accessTokens);
        composite.v(desc, 5, grant.refreshToken);
        composite.o(desc, 6, grant.refreshTokenExpiresAt);
        composite.o(desc, 7, grant.grantRevision);
        composite.w(desc);
    }

    private Object readObject(a4.b_2 input) {
        int index;
        Z3.f_2 desc = descriptor;
        a4.a_2 reader = input.y(desc);
        X3.a_2 accessTokensSerializer = ServiceGrant.typeSerializers[4];
        boolean reading = true;
        // Bit i is set once element i has been read, whatever order the input has; 255 means all
        // eight arrived.
        int seenFields = 0;
        int schemaVersion = 0;
        int contractVersion = 0;
        String serviceResult = null;
        GrantSnapshot snapshot = null;
        Map accessTokens = null;
        String refreshToken = null;
        long refreshTokenExpiresAt = 0L;
        long grantRevision = 0L;
        while (reading) {
            desc = descriptor;
            index = reader.f(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    schemaVersion = reader.t(desc, 0);
                    seenFields = seenFields | 1;
                    break;
                case 1:
                    contractVersion = reader.t(desc, 1);
                    seenFields = seenFields | 2;
                    break;
                case 2:
                    serviceResult = reader.g(desc, 2);
                    seenFields = seenFields | 4;
                    break;
                case 3:
                    snapshot = (GrantSnapshot) reader.h(desc, 3, GrantSnapshotSerializer.INSTANCE, snapshot);
                    seenFields = seenFields | 8;
                    break;
                case 4:
                    accessTokens = (Map) reader.h(desc, 4, accessTokensSerializer, accessTokens);
                    seenFields = seenFields | 16;
                    break;
                case 5:
                    refreshToken = reader.g(desc, 5);
                    seenFields = seenFields | 32;
                    break;
                case 6:
                    refreshTokenExpiresAt = reader.x(desc, 6);
                    seenFields = seenFields | 64;
                    break;
                case 7:
                    grantRevision = reader.x(desc, 7);
                    seenFields = seenFields | 128;
                    break;
                default:
                    // Any index other than -1 or 0 to 7 ends decoding with an exception.
                    throw new X3.e_2(index);
            }
        }
        reader.d(desc);
        // Example: input without refreshToken (index 5, bit 32) ends with mask 223, which fails
        // the constructor's 255 check.
        return new ServiceGrant(seenFields, schemaVersion, contractVersion, serviceResult, snapshot, accessTokens, refreshToken, refreshTokenExpiresAt, grantRevision);
    }

    @Override
    public final Object b(a4.b_2 input) {
        return readObject(input);
    }

    @Override
    public final X3.a_2[] c() {
        X3.a_2 accessTokensSerializer = ServiceGrant.typeSerializers[4];
        b4.b0_2 stringSerializer = b4.b0_2.a;
        // Element serializers follow descriptor order. Indices 0 and 1 share one entry, 2 and 5
        // the string entry, 3 the snapshot serializer and 4 the token map, while 6 and 7 share
        // another entry, matching the types read in readObject.
        return new X3.a_2[]{b4.D_2.a, b4.D_2.a, stringSerializer, GrantSnapshotSerializer.INSTANCE, accessTokensSerializer, stringSerializer, b4.J_2.a, b4.J_2.a};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
