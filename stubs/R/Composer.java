// Stand-in for androidx.compose.runtime.Composer under an invented name (all members in androidx.compose.runtime.Composer; R.p_2, the instance, extends this).
package R;

import androidx.compose.runtime.ScreenComposition;

public class Composer extends androidx.compose.runtime.Composer {
    protected Composer(ScreenComposition composition) {
        super(composition);
    }
}
