package app.quicknote2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The note page's WebViewClient, two roles chosen by kind like WebViewVisualStateCallback. Kind 0 (a
 * CustomWebView that loads each page under its drawToken): when the page has finished loading, reports
 * Finished with the token to the view's scope and asks for a visual-state callback under that token,
 * which sets drawPending once the page is drawn. Every other kind resumes a suspended continuation with
 * the unit value once the page has finished, when it is still active.
 */
public final class QuickNoteWebViewClient extends WebViewClient {
    public final int kind;
    public final Object target;

    public QuickNoteWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (this.kind) {
            case 0: {
                CustomWebView customWebView = (CustomWebView) this.target;
                // As in WebViewVisualStateCallback, a view without a tag (no page set) is left alone.
                if (customWebView.getTag() == null) {
                    return;
                }
                long drawToken = customWebView.drawToken;
                C3.d_2 scope = customWebView.scope;
                if (scope != null) {
                    scope.k(Long.valueOf(drawToken), LoadPhase.Finished);
                }
                customWebView.postVisualStateCallback(drawToken, new WebViewVisualStateCallback(0, customWebView));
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
