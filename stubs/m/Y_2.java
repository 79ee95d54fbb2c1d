// Stands in for androidx.appcompat.widget.MenuItemHoverListener under its minified name
// (e = onItemHoverEnter, n = onItemHoverExit).
package m;

public interface Y_2 {
    void e(l.l_2 menu, l.n_2 item);

    void n(l.l_2 menu, l.n_2 item);
}
