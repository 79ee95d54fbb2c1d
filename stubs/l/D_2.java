// Stands in for androidx.appcompat.view.menu.SubMenuBuilder under its minified name (z = the parent
// menu, A = the item that opens it); its root menu is the parent's.
package l;

public class D_2 extends l_2 {
    public final l_2 z;
    public final n_2 A;

    public D_2(l_2 parentMenu, n_2 item) {
        this.z = parentMenu;
        this.A = item;
    }

    @Override
    public l_2 k() {
        return z.k();
    }
}
