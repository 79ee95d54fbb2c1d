// Stand-in for androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode under the invented name ime.input.LegacyInputNode: the node's layout coordinates, which its text input maps to the screen.
package ime.input;

public class LegacyInputNode {
    /** The node's current layout coordinates (an A0.LayoutCoordinates; null before it is placed). */
    public final R.Z_2 coordinatesState = R.d_2.R(null, R.T_2.i);
}
