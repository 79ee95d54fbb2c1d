// Stand-in for the key mapping that a modifier-key mapping falls back to (Compose's common KeyMapping, minified): n as in S_2.
package G;

import android.view.KeyEvent;

public interface T_2 {
    int n(KeyEvent event);
}
