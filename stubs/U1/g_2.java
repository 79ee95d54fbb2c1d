// Stands in for the lambdas of androidx.savedstate.ViewTreeSavedStateRegistryOwner under their minified
// name: f = a view's parent view (or null), g = the registry owner in a view's tag (or null).
package U1;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class g_2 {
    public static final Function1<View, View> f = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    public static final Function1<View, Object> g = view -> {
        Object owner = view.getTag(2131296444);
        return owner instanceof f_2 ? owner : null;
    };

    private g_2() {
    }
}
