/*
 * Zero-argument supplier whose b() returns a fresh System.nanoTime() reading as a Long; it is
 * shared through the single NANO_TIME_SOURCE instance.
 */
package app.keyboard.ui;

public final class NanoTimeSource extends D3.j implements C3.a_2 {
    public static final NanoTimeSource NANO_TIME_SOURCE = new NanoTimeSource(0, System.class, "nanoTime", "nanoTime()J", 0);

    public NanoTimeSource(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // C3.a_2
    public final Object b() {
        return Long.valueOf(System.nanoTime());
    }
}
