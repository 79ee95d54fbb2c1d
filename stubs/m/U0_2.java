// Stands in for androidx.appcompat.widget.Toolbar's menu callbacks under their minified name: item clicks
// go to the toolbar's menu providers (d.J.f) in order until one takes the item.
package m;

import android.view.MenuItem;

import java.util.concurrent.CopyOnWriteArrayList;

public class U0_2 implements o_2, l.j {
    public final Toolbar d = new Toolbar();

    /** The toolbar's menu host: J.f = its menu providers. */
    public static final class Toolbar {
        public final MenuHost J = new MenuHost();
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<F1.G_2> f = new CopyOnWriteArrayList<>();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (F1.G_2 provider : d.J.f) {
            if (provider.a.p()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean g(l.l_2 menu, MenuItem item) {
        return onMenuItemClick(item);
    }

    @Override
    public void h(l.l_2 menu) {
    }
}
