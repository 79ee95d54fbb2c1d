/*
 * WebView visual-state callback with two roles chosen by kind. Kind 0 sets drawPending on a
 * CustomWebView and invalidates it, but only when the completed request id equals the view's
 * current drawToken and the view still has a tag. Every other kind resumes a suspended O3.g_2
 * continuation with the unit value when its v() returns true.
 */
package app.quicknote2;

import android.webkit.WebView;

public final class WebViewVisualStateCallback extends WebView.VisualStateCallback {
    public final int kind;
    public final Object target;

    public WebViewVisualStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onComplete(long j) {
        switch (this.kind) {
            case 0: {
                CustomWebView customWebView = (CustomWebView) this.target;
                // A request id that no longer equals drawToken is ignored, so only the latest
                // request triggers a redraw.
                if (j == customWebView.drawToken && customWebView.getTag() != null) {
                    customWebView.drawPending = true;
                    customWebView.invalidate();
                }
                return;
            }
            default: {
                kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.target;
                if (continuation.isActive()) {
                    continuation.resumeWith(kotlin.Unit.INSTANCE);
                }
                return;
            }
        }
    }
}
