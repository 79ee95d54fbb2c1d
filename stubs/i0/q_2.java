// Stand-in for androidx.compose.ui.focus.FocusState: isFocused (a), hasFocus (b), isCaptured (c).
package i0;

public interface q_2 {
    boolean a();

    boolean b();

    boolean c();
}
