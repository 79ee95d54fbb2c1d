// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under the minified name: a named vector icon (its size, viewport and paths), shown by Icon as a node.
package q0;

import java.util.List;

public final class f_2 extends androidx.compose.ui.graphics.vector.ImageVector implements app.vector.VectorIcon {
    public final String a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    /**
     * The paths sit in one flat list, whereas androidx's ImageVector holds them under a root
     * VectorGroup.
     */
    public final List<e_2.VectorPath> f;
    public final long g;
    public final int h;
    public final boolean i;

    f_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, List<e_2.VectorPath> paths, long tintColor,
            int tintBlendMode, boolean autoMirror) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths, tintColor, tintBlendMode, autoMirror);
        this.a = name;
        this.b = defaultWidth;
        this.c = defaultHeight;
        this.d = viewportWidth;
        this.e = viewportHeight;
        this.f = paths;
        this.g = tintColor;
        this.h = tintBlendMode;
        this.i = autoMirror;
    }

    @Override
    public String toString() {
        return "ImageVector(" + a + ")";
    }
}
