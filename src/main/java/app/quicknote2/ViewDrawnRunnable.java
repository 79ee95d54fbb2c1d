/*
 * Runs onDrawn only if the view's drawToken still equals the token captured at construction and
 * the view still has a tag. It then reports the Drawn phase with that token to the listener, when
 * one is given.
 */
package app.quicknote2;

public final class ViewDrawnRunnable implements Runnable {
    public final long frameToken;
    public final CustomWebView view;
    public final C3.a_2 onDrawn;
    public final C3.d_2 listener;

    public ViewDrawnRunnable(long frameToken, CustomWebView view, C3.a_2 onDrawn, C3.d_2 listener) {
        this.frameToken = frameToken;
        this.view = view;
        this.onDrawn = onDrawn;
        this.listener = listener;
    }

    @Override
    public final void run() {
        long j = this.view.drawToken;
        long j2 = this.frameToken;
        if (j2 == j && this.view.getTag() != null) {
            this.onDrawn.b();
            C3.d_2 action2 = this.listener;
            if (action2 != null) {
                action2.k(Long.valueOf(j2), LoadPhase.Drawn);
            }
        }
    }
}
