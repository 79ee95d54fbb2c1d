// Stands in for androidx.core.view.ViewPropertyAnimatorCompat under an invented name: the view's own
// ViewPropertyAnimator (setAlpha = alpha, setListener with a start/end/cancel Listener).
package app.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimator {
    public interface Listener {
        void onAnimationStart(View view);

        void onAnimationEnd(View view);

        void onAnimationCancel(View view);
    }

    /**
     * The view is held directly, while ViewPropertyAnimatorCompat keeps a weak reference and skips
     * its calls once the view is gone.
     */
    private final View view;

    public ViewAnimator(View view) {
        this.view = view;
    }

    public ViewAnimator setAlpha(float alpha) {
        view.animate().alpha(alpha);
        return this;
    }

    public void cancel() {
        view.animate().cancel();
    }

    public ViewAnimator setListener(Listener listener) {
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
        return this;
    }
}
