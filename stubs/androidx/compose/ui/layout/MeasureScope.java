// Stand-in for androidx.compose.ui.layout.MeasureScope: a density, and layout(width, height, alignmentLines, placementBlock) that makes the MeasureResult.
package androidx.compose.ui.layout;

import java.util.Map;

public interface MeasureScope extends X0.b_2 {
    default int roundToPx(float dp) {
        return n(dp);
    }

    default MeasureResult layout(int width, int height, Map alignmentLines, Object placementBlock) {
        return new MeasureResult.Sized(width, height, alignmentLines, placementBlock);
    }
}
