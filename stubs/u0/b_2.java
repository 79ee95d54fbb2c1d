// Stand-in for androidx.compose.ui.input.key.KeyEvent: a = the platform key event it wraps.
package u0;

public final class b_2 {
    public final android.view.KeyEvent a;

    public b_2(android.view.KeyEvent nativeKeyEvent) {
        this.a = nativeKeyEvent;
    }
}
