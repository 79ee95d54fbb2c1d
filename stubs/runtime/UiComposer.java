// Stand-in for androidx.compose.runtime.Composer under an invented name (all members in androidx.compose.runtime.Composer; R.p_2, the instance, extends this).
package runtime;

import androidx.compose.runtime.ScreenComposition;

public class UiComposer extends app.runtime.ComposeContext {
    protected UiComposer(ScreenComposition composition) {
        super(composition);
    }
}
