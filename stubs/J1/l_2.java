// Stands in for androidx.lifecycle.compose.LocalLifecycleOwnerKt under its minified name (a =
// LocalLifecycleOwner). Not provided, it reads what the host gave compose-ui's LocalLifecycleOwner, else
// the view tree's owner under LocalView; with neither, reading it fails as in the library.
package J1;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class l_2 {
    public static final R.R0_2 a = new R.R0_2(() -> {
        Composer composer = Composer.current();
        if (composer != null) {
            Object owner = composer.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            if (owner != null) {
                return owner;
            }
            LifecycleOwner treeOwner = ViewTreeLifecycleOwner.get((View) composer.l(AndroidCompositionLocals_androidKt.f));
            if (treeOwner != null) {
                return treeOwner;
            }
        }
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });

    private l_2() {
    }
}
