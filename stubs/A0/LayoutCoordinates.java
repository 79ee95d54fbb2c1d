// Stand-in for androidx.compose.ui.layout.LayoutCoordinates: where a laid-out node sits (no node is laid out under the stand-in, so none is ever attached).
package A0;

public interface LayoutCoordinates {
    boolean isAttached();

    /** transformToScreen / mapToScreen: this node's transform into screen space, written into matrix */
    void mapToScreen(float[] matrix);
}
