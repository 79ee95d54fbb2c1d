// Stand-in for androidx.compose.ui.graphics.LinearGradient (a Brush): its colours, start and end offsets (packed as j0.c_2 packs
// them) and tile mode; nothing is drawn under the stand-in.
package graphics;

import java.util.List;

public final class C_2 {
    public final List colors;
    public final long start;
    public final long end;
    public final int tileMode;

    public C_2(List colors, long start, long end, int tileMode) {
        this.colors = colors;
        this.start = start;
        this.end = end;
        this.tileMode = tileMode;
    }
}
