/*
 * Reacts once to its view leaving the window: it unregisters itself first and then calls s on the
 * owner; attaching does nothing.
 */
package app.keyboard;

import android.view.View;

public final class DetachListener implements View.OnAttachStateChangeListener {
    public final R.u0_2 owner;
    public final View view;

    public DetachListener(View view, R.u0_2 owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.view.removeOnAttachStateChangeListener(this);
        this.owner.s();
    }
}
