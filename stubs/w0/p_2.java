// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange: one pointer's state now and before (positions as packed Offsets), and whether a handler consumed it.
package w0;

public final class p_2 {
    /** id */
    public final long a;
    /** uptimeMillis */
    public final long b;
    /** position */
    public final long c;
    /** pressed */
    public final boolean d;
    /** previousUptimeMillis */
    public final long f;
    /** previousPosition */
    public final long g;
    /** previousPressed */
    public final boolean h;
    private boolean consumed;

    public p_2(long id, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.a = id;
        this.b = uptimeMillis;
        this.c = position;
        this.d = pressed;
        this.f = previousUptimeMillis;
        this.g = previousPosition;
        this.h = previousPressed;
    }

    /** consume() */
    public void a() {
        consumed = true;
    }

    /** isConsumed */
    public boolean b() {
        return consumed;
    }
}
