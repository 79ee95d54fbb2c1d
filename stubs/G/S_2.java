// Stand-in for androidx.compose.foundation.text.KeyMapping (minified): n maps a hardware key event to a key command number (0: none).
package G;

import android.view.KeyEvent;

public interface S_2 {
    int n(KeyEvent event);
}
