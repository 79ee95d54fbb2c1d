// Stand-in for androidx.compose.ui.layout.MeasureResult: the size a layout took and how it places its children.
package androidx.compose.ui.layout;

import java.util.Map;

public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    /** The result layout(...) makes. */
    final class Sized implements MeasureResult, A0.I_2 {
        public final int width;
        public final int height;
        public final Map alignmentLines;
        /**
         * The block is only kept; there is no placeChildren to run it, unlike Compose's
         * MeasureResult.
         */
        public final Object placementBlock;

        public Sized(int width, int height, Map alignmentLines, Object placementBlock) {
            this.width = width;
            this.height = height;
            this.alignmentLines = alignmentLines;
            this.placementBlock = placementBlock;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public Map getAlignmentLines() {
            return alignmentLines;
        }
    }
}
