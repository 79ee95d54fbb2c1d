// Stand-in for androidx.compose.ui.platform.SoftwareKeyboardController: hide (a) and show (b) the on-screen keyboard of the focused field.
package D0;

public interface c1_2 {
    void a();

    void b();
}
