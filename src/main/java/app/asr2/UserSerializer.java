/*
 * Serializer for User with a single string element, uid. Encoding writes uid at index 0 inside an
 * opened composite. Decoding reads indexes until -1, stores uid for index 0 and throws X3.e_2 for
 * any other, then calls the constructor with uid first and the seen flag second.
 */
package app.asr2;

public final class UserSerializer implements b4.y_2 {
    public static final UserSerializer instance = new UserSerializer();
    private static final Z3.f_2 descriptor;

    static {
        final b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.providers.VolcengineBigAsrFlashClient.User", instance, 1);
        generatedDescriptor.m("uid", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(final d4.v_2 encoder, final Object o) {
        final User user = (User) o;
        D3.l_2.f(user, "value");
        final Z3.f_2 descriptor = UserSerializer.descriptor;
        final d4.v_2 composite = encoder.a(descriptor);
        composite.v(descriptor, 0, user.uid);
        composite.w(descriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor = UserSerializer.descriptor;
        a4.a_2 composite = decoder.y(descriptor);
        String uid = null;
        boolean reading = true;
        int seen = 0;

        while (reading) {
            int index = composite.f(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new X3.e_2(index);
                }

                uid = composite.g(descriptor, 0);
                // seen 1 satisfies the check in User's two-argument constructor; input without uid
                // leaves seen at 0, which fails there.
                seen = 1;
            } else {
                reading = false;
            }
        }

        composite.d(descriptor);
        return new User(uid, seen);
    }

    @Override
    public final X3.a_2[] c() {
        return new X3.a_2[]{b4.b0_2.a};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
