/*
 * A shared zero-argument function object whose b() returns System.nanoTime() boxed to a Long; the
 * constructor arguments name that method and its JVM signature "()J".
 */
package app.asr2;

public final class NanoTimeReference extends D3.j implements C3.a_2 {
    public static final NanoTimeReference INSTANCE = new NanoTimeReference(0, System.class, "nanoTime", "nanoTime()J", 0);

    @Override
    public final Object b() {
        return System.nanoTime();
    }

    public NanoTimeReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
