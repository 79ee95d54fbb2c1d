// Stand-in for androidx.compose.ui.focus.FocusEventModifierNode: t0 = onFocusEvent(focusState).
package i0;

public interface c_2 {
    void t0(q_2 focusState);
}
