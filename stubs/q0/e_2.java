// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder: collects paths and builds the ImageVector.
package q0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    private final String name;
    private final float defaultWidth;
    private final float defaultHeight;
    private final float viewportWidth;
    private final float viewportHeight;
    private final long tintColor;
    private final int tintBlendMode;
    private final boolean autoMirror;
    private final List<VectorPath> paths = new ArrayList<>();
    private boolean built;

    /** Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror) with a default mask (32: tint unspecified, 64: blend mode SrcIn) */
    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode,
            boolean autoMirror, int mask) {
        this.name = (mask & 1) != 0 ? "" : name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = (mask & 32) != 0 ? k0.t_2.g : tintColor;
        this.tintBlendMode = (mask & 64) != 0 ? 5 : tintBlendMode;
        this.autoMirror = (mask & 128) == 0 && autoMirror;
    }

    /** addPath(pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter) with a default mask */
    public static e_2 a(e_2 builder, List pathData, String name, Object fill, float fillAlpha, Object stroke, float strokeAlpha, float strokeLineWidth,
            int strokeLineCap, int strokeLineJoin, float strokeLineMiter, int mask) {
        // The mask is ignored here: every argument is kept as passed, so one marked as default
        // keeps the caller's placeholder instead of the library default. Line cap, join and miter
        // are dropped, and paths go into one flat list rather than the library's group tree.
        if (builder.built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        builder.paths.add(new VectorPath(name, new ArrayList<Object>(pathData), fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth));
        return builder;
    }

    /** build() */
    public f_2 b() {
        if (built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        built = true;
        return new f_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, Collections.unmodifiableList(paths), tintColor, tintBlendMode,
                autoMirror);
    }

    /** VectorPath: the nodes of one path with its fill and stroke. */
    public static final class VectorPath {
        public final String name;
        public final List<Object> nodes;
        public final Object fill;
        public final float fillAlpha;
        public final Object stroke;
        public final float strokeAlpha;
        public final float strokeLineWidth;

        VectorPath(String name, List<Object> nodes, Object fill, float fillAlpha, Object stroke, float strokeAlpha, float strokeLineWidth) {
            this.name = name;
            this.nodes = nodes;
            this.fill = fill;
            this.fillAlpha = fillAlpha;
            this.stroke = stroke;
            this.strokeAlpha = strokeAlpha;
            this.strokeLineWidth = strokeLineWidth;
        }
    }
}
