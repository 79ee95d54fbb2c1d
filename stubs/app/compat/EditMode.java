// Stands in for androidx.core.view.ViewCompat under an invented name: animate (one animator a view,
// kept in transitionTags).
package app.compat;

import android.view.View;
import java.util.WeakHashMap;

public final class EditMode {
    public static WeakHashMap<View, ViewAnimator> transitionTags = new WeakHashMap<>();

    private EditMode() {
    }

    public static ViewAnimator animate(View view) {
        ViewAnimator animator = transitionTags.get(view);
        if (animator == null) {
            animator = new ViewAnimator(view);
            transitionTags.put(view, animator);
        }
        return animator;
    }
}
