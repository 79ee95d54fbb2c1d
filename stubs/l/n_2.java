// Stands in for androidx.appcompat.view.menu.MenuItemImpl under its minified name.
package l;

public class n_2 {
    public final int id;
    public final CharSequence title;

    public n_2(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }
}
