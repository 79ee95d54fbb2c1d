// Stand-in for androidx.compose.ui.focus.FocusManager: clearFocus (a) and moveFocus (b).
package i0;

public interface g_2 {
    void a(boolean force);

    boolean b(int focusDirection);
}
