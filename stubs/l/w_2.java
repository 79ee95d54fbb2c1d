// Stands in for androidx.appcompat.view.menu.MenuPresenter.Callback under its minified name
// (b = onCloseMenu, d = onOpenSubMenu).
package l;

public interface w_2 {
    void b(l_2 menu, boolean allMenusAreClosing);

    boolean d(l_2 subMenu);
}
