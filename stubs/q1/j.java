// Stands in for androidx.core.view.KeyEventDispatcher.Component under its minified name (f =
// superDispatchKeyEvent: the component's own dispatch of a key event).
package q1;

import android.view.KeyEvent;

public interface j {
    boolean f(KeyEvent event);
}
