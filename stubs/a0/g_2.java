// Stand-in for androidx.compose.runtime.saveable.SaveableStateHolder (e = SaveableStateProvider): runs the content under its key; nothing is saved across process death here.
package a0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public class g_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void e(Object key, Object content, Composer composer, int changed) {
        composer.startMovableGroup(-202, key);
        ((Function2) content).invoke(composer, changed >> 3 & 14);
        composer.endMovableGroup();
    }
}
