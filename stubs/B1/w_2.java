// Stands in for androidx.compose.ui.graphics.drawscope.DrawContext under its minified name: j = canvas, u = size, L = setSize, e = transform (size packed as j0.f_2 does).
package B1;

public class w_2 {
    public k0.q_2 canvas;
    public long size;
    /** transform: the DrawTransform (f2.i_2) over this context */
    public final Object e = new f2.i_2(this);

    public k0.q_2 j() {
        return canvas;
    }

    public long u() {
        return size;
    }

    public void L(long size) {
        this.size = size;
    }
}
