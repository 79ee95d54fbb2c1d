package app.quicknote2;

/**
 * The app lock's shared state: defaultSpec holds, in a snapshot map, the elapsed-realtime of the
 * last successful unlock per LexiconMode area, for the whole process, so every screen's
 * AppLockAuthenticator of one area sees the same unlock.
 */
public final class AuthenticationKt {
    public static final A.w_2 defaultSpec = new A.w_2((Object) null);

    static {
        defaultSpec.d = new b0.t_2<LexiconMode, Long>();
    }

    private AuthenticationKt() {
    }
}
