// Stands in for androidx.core.view.ViewCompat.UnhandledKeyEventManager under its minified name: the
// views with unhandled-key listeners (a), the views that took a key's down event, by key code, for its
// up event (b), and the last key event dispatched before the view hierarchy (c).
package q1;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class F_2 {
    public WeakHashMap<View, Boolean> a;
    public SparseArray<WeakReference<View>> b;
    public WeakReference<KeyEvent> c;
}
