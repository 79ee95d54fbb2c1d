// Stand-in for androidx.compose.foundation.text.selection.MouseSelectionObserver (minified): m = onExtend (a shift-click at downPosition),
// a = onExtendDrag (to dragPosition), i = onDragDone; each of the first two answers whether it took the event.
package K;

public interface l_2 {
    boolean m(long downPosition, s_2 adjustment);

    boolean a(long dragPosition, s_2 adjustment);

    void i();
}
