// Stand-in for androidx.compose.animation.ContentTransform: d = its size transform (null: no size animation).
package s;

public final class v_2 {
    public final O_2 d;

    public v_2(O_2 sizeTransform) {
        this.d = sizeTransform;
    }
}
