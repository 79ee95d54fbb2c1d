/*
 * Wraps System.currentTimeMillis as a zero-argument callable; the shared INSTANCE's b() reads the
 * clock on every call and returns the epoch milliseconds boxed as a Long.
 */
package app.quicknote2;

public final class CurrentTimeMillisRef extends D3.j implements C3.a_2 {
    public static final CurrentTimeMillisRef INSTANCE = new CurrentTimeMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object b() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
