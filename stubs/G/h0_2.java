// Stand-in for androidx.compose.foundation.text.MappedKeys (minified): the keys a key mapping tests, as app.util.Converters.keyOf gives them.
package G;

import android.view.KeyEvent;

public final class h0_2 {
    /** DirectionLeft, DirectionRight, DirectionUp, DirectionDown */
    public static final long i = app.util.Converters.keyOf(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long j = app.util.Converters.keyOf(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long k = app.util.Converters.keyOf(KeyEvent.KEYCODE_DPAD_UP);
    public static final long l = app.util.Converters.keyOf(KeyEvent.KEYCODE_DPAD_DOWN);
    /** H, Delete (forward), Backspace, Backslash */
    public static final long c = app.util.Converters.keyOf(KeyEvent.KEYCODE_H);
    public static final long t = app.util.Converters.keyOf(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long s = app.util.Converters.keyOf(KeyEvent.KEYCODE_DEL);
    public static final long h = app.util.Converters.keyOf(KeyEvent.KEYCODE_BACKSLASH);
    /** MoveHome, MoveEnd */
    public static final long o = app.util.Converters.keyOf(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long p = app.util.Converters.keyOf(KeyEvent.KEYCODE_MOVE_END);

    private h0_2() {
    }
}
