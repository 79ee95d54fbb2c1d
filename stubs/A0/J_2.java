// Stand-in for androidx.compose.ui.layout.MeasureScope under the minified name: a density (n roundToPx …) and layout (y).
package A0;

import java.util.Map;

public interface J_2 extends androidx.compose.ui.layout.MeasureScope {
    /** layout(width, height, alignmentLines, placementBlock) */
    default I_2 y(int width, int height, Map alignmentLines, Object placementBlock) {
        return (I_2) layout(width, height, alignmentLines, placementBlock);
    }
}
