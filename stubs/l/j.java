// Stands in for androidx.appcompat.view.menu.MenuBuilder.Callback under its minified name
// (g = onMenuItemSelected, h = onMenuModeChange).
package l;

import android.view.MenuItem;

public interface j {
    boolean g(l_2 menu, MenuItem item);

    void h(l_2 menu);
}
