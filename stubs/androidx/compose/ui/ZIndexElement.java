// Stand-in for androidx.compose.ui.ZIndexElement (Modifier.zIndex): drawing order among siblings (recorded; nothing is drawn).
package androidx.compose.ui;

public final class ZIndexElement implements d0.q_2 {
    public final float a;

    public ZIndexElement(float zIndex) {
        this.a = zIndex;
    }

    public ZIndexElement() {
        this(1f);
    }

    @Override
    public String toString() {
        return "zIndex(" + a + ")";
    }
}
