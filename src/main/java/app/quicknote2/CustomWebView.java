/*
 * A WebView that runs one queued action after its next draw and wraps action modes started through
 * startActionMode(callback, type). When drawPending is set and pendingAction is non-null, onDraw
 * lets the base class draw first. It then clears pendingAction so the action fires once, and posts
 * a ViewDrawnRunnable carrying drawToken, the view, the action and scope. startActionMode hands
 * the framework's callback to a SelectionActionModeCallback together with actionModeState and this
 * view.
 */
package app.quicknote2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ActionMode;
import android.webkit.WebView;

public final class CustomWebView extends WebView {
    public long drawToken;
    public boolean drawPending;
    public C3.a_2 pendingAction;
    public final C3.d_2 scope;
    public final R.Z_2 actionModeState;

    public CustomWebView(final Context context, final C3.d_2 scope, final R.Z_2 actionModeState) {
        super(context);
        this.scope = scope;
        this.actionModeState = actionModeState;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        D3.l_2.f(canvas, "canvas");
        C3.a_2 pendingAction;
        if (this.drawPending) {
            pendingAction = this.pendingAction;
        }
        else {
            pendingAction = null;
        }
        super.onDraw(canvas);
        if (pendingAction == null) {
            return;
        }
        this.pendingAction = null;
        this.post(new ViewDrawnRunnable(this.drawToken, this, pendingAction, this.scope));
    }

    @Override
    public final ActionMode startActionMode(final ActionMode.Callback callback, final int n) {
        D3.l_2.f(callback, "callback");
        return super.startActionMode(new SelectionActionModeCallback(callback, this.actionModeState, this), n);
    }
}
