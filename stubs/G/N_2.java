// Stand-in for androidx.compose.foundation.text.HandleState (minified): which handles a text field shows.
package G;

public enum N_2 {
    None,
    Selection,
    Cursor
}
