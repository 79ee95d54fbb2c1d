// Stands in for androidx.activity.OnBackPressedDispatcherOwner under its minified name (b = getOnBackPressedDispatcher).
package b;

import androidx.lifecycle.v_2;

public interface l_2 extends v_2 {
    w_2 b();
}
