// Stands in for androidx.activity.compose.LocalOnBackPressedDispatcherOwner under its minified name
// (a = current: the provided owner, else the first one among the context's wrappers).
package c;

import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class h_2 {
    public static final R.R0_2 LocalOnBackPressedDispatcherOwner = new R.R0_2(() -> null);

    private h_2() {
    }

    public static b.l_2 a(Composer composer) {
        Object owner = composer.l(LocalOnBackPressedDispatcherOwner);
        if (owner != null) {
            return (b.l_2) owner;
        }
        Object context = composer.l(AndroidCompositionLocals_androidKt.b);
        while (context instanceof ContextWrapper) {
            if (context instanceof b.l_2) {
                return (b.l_2) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
