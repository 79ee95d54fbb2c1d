// Stand-in for androidx.compose.runtime.ComposerImpl under its minified name: the composer the Java composables take (all members in androidx.compose.runtime.Composer).
package R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenComposition;

public class p_2 extends runtime.UiComposer {
    public p_2(ScreenComposition composition) {
        super(composition);
    }

    @Override
    public p_2 a0(int key) {
        startRestartGroup(key);
        return this;
    }
}
