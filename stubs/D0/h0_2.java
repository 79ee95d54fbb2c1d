// Stands in for an R8-merged ThreadLocal subclass: kind 1 is kotlin.random.FallbackThreadLocalRandom's per-thread java.util.Random.
package D0;

public final class h0_2 extends ThreadLocal<Object> {
    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 1 ? new java.util.Random() : null;
    }
}
