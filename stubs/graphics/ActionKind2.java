// Stand-in for androidx.compose.ui.graphics.ColorFilter: the platform colour filter it wraps.
package graphics;

public class ActionKind2 {
    public final android.graphics.ColorFilter nativeColorFilter;

    public ActionKind2(android.graphics.ColorFilter nativeColorFilter) {
        this.nativeColorFilter = nativeColorFilter;
    }
}
