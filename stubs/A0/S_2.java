// Stand-in for androidx.compose.ui.layout.Placeable: a measured child, its width (d) and height (e) in pixels.
package A0;

public abstract class S_2 {
    public int d;
    public int e;

    /** placeAt(x, y, zIndex): where the parent puts it */
    protected abstract void placeAt(int x, int y, float zIndex);
}
