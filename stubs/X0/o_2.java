// Stand-in for androidx.compose.ui.unit.Velocity: x and y in pixels per second packed in a long (x in the high 32 bits).
package X0;

public final class o_2 {
    public final long a;

    public o_2(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof o_2 && ((o_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
