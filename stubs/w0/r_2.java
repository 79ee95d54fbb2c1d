// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventData: one pointer of a platform event (id a, down h).
package w0;

public final class r_2 {
    public final long a;
    public final boolean h;

    public r_2(long id, boolean down) {
        this.a = id;
        this.h = down;
    }
}
