// Stand-in for androidx.compose.ui.text.style.TextForegroundStyle: what a span's text is painted with (here a colour).
package W0;

public interface m_2 {
    /** color */
    long b();
}
