// Stand-in for androidx.compose.foundation.gestures.DragEvent.DragStarted under its minified name: a = where the drag
// started (a packed Offset).
package w;

public final class t_2 {
    public final long a;

    public t_2(long startPoint) {
        this.a = startPoint;
    }
}
