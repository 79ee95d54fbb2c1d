// Stands in for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner under its minified name
// (a = current: the provided owner, else the one of the view tree under LocalView).
package L1;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.h0_2;

public final class b_2 {
    public static final R.R0_2 LocalViewModelStoreOwner = new R.R0_2(() -> null);

    private b_2() {
    }

    public static h0_2 a(Composer composer) {
        Object owner = composer.l(LocalViewModelStoreOwner);
        if (owner == null) {
            owner = ViewTreeViewModelStoreOwner.get((View) composer.l(AndroidCompositionLocals_androidKt.f));
        }
        return (h0_2) owner;
    }
}
