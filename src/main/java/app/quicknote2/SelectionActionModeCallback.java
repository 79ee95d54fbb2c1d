/*
 * Wraps another ActionMode.Callback for a CustomWebView's text selection and forwards every
 * callback to it, adding one extra menu item. The item appears only when the wrapped callback
 * created the mode and lookupState holds a non-null value. Clicking it asks the page for the
 * selected text through JavaScript and passes the result, the view's tag, the mode and lookupState
 * to a JsonStringCallback; other clicks go to the wrapped callback.
 */
package app.quicknote2;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import D3.l_2;
import R.Z_2;

public final class SelectionActionModeCallback extends ActionMode.Callback2 {
    public final ActionMode.Callback callback;
    public final Z_2 lookupState;
    public final CustomWebView webView;

    public SelectionActionModeCallback(
            final ActionMode.Callback callback,
            final Z_2 lookupState,
            final CustomWebView webView) {
        this.callback = callback;
        this.lookupState = lookupState;
        this.webView = webView;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        l_2.f(mode, "mode");
        l_2.f(item, "item");
        // 7433731 is the id of the extra menu item added in onCreateActionMode
        if (item.getItemId() != 7433731) {
            return this.callback.onActionItemClicked(mode, item);
        } else {
            CustomWebView view = this.webView;
            Object tag = view.getTag();
            // evaluateJavascript is asynchronous, so the selection arrives later as a JSON-encoded
            // string, while the tag is read now, at click time.
            view.evaluateJavascript("window.getSelection().toString()", new JsonStringCallback(view, tag, mode, this.lookupState));
            // Returning true marks the click handled, so the wrapped callback never sees this
            // item.
            return true;
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        l_2.f(mode, "mode");
        l_2.f(menu, "menu");
        // The wrapped callback decides whether the mode starts; on false no item is added and
        // false is passed on.
        boolean created = this.callback.onCreateActionMode(mode, menu);
        if (created) {
            // only offer the extra item when a handler is set
            if (this.lookupState.getValue() != null) {
                menu.add(0, 7433731, 0, "\u6539\u8bcd");
            }
        }

        return created;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        l_2.f(mode, "mode");
        this.callback.onDestroyActionMode(mode);
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect rect) {
        l_2.f(mode, "mode");
        l_2.f(view, "view");
        l_2.f(rect, "rect");
        // Only Callback2 declares onGetContentRect, so a plain Callback falls back to the
        // inherited default rect.
        if (this.callback instanceof ActionMode.Callback2) {
            ((ActionMode.Callback2)this.callback).onGetContentRect(mode, view, rect);
        } else {
            super.onGetContentRect(mode, view, rect);
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        l_2.f(mode, "mode");
        l_2.f(menu, "menu");
        return this.callback.onPrepareActionMode(mode, menu);
    }
}
