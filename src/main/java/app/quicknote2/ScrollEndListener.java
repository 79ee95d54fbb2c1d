/*
 * Scroll listener that, whenever the vertical position changes to a value above zero, runs the
 * callback currently held in callbackState, if there is one.
 */
package app.quicknote2;

import android.view.View;

public final class ScrollEndListener implements View.OnScrollChangeListener {
    public final R.Z_2 callbackState;

    public ScrollEndListener(R.Z_2 callbackState) {
        this.callbackState = callbackState;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The state is read on every event, so the latest callback is used. A scrollY of 0, or an
        // unchanged scrollY such as when only X moves, runs nothing.
        if (scrollY > 0 && scrollY != oldScrollY) {
            C3.a_2 callback = (C3.a_2)this.callbackState.getValue();
            if (callback != null) {
                callback.b();
            }
        }

    }
}
