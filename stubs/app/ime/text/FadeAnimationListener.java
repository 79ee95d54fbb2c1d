// Stands in for the fade-out listener of androidx.appcompat.app.AppCompatDelegateImpl's action-mode
// callback wrapper, under an invented name: when the context bar has faded out it is hidden and emptied,
// and its animator drops the listener.
package app.ime.text;

import android.view.View;
import android.view.ViewGroup;

import app.compat.EditMode;
import app.compat.ViewAnimator;

public final class FadeAnimationListener implements ViewAnimator.Listener {
    public final int kind;
    public final Object owner;

    public FadeAnimationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.GONE);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
        EditMode.animate(view).setListener(null);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
