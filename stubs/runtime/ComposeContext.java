// Stand-in for androidx.compose.runtime.Composer under an invented name (all members in androidx.compose.runtime.Composer; R.p_2, the instance, extends this).
package runtime;

import androidx.compose.runtime.ScreenComposition;

public class ComposeContext extends R.Composer {
    protected ComposeContext(ScreenComposition composition) {
        super(composition);
    }
}
