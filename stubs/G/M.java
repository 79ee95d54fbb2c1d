// Stand-in for androidx.compose.foundation.text.Handle: the cursor handle and the two selection handles.
package G;

public enum M {
    Cursor,
    SelectionStart,
    SelectionEnd
}
