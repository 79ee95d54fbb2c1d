// Stands in for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo under its minified
// name (b = the menu shown).
package l;

public final class e_2 {
    public final l_2 b;

    public e_2(l_2 menu) {
        this.b = menu;
    }
}
