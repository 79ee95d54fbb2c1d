// Stands in for androidx.appcompat.view.menu.MenuBuilder under its minified name: k = getRootMenu,
// c = close(allMenusAreClosing), telling its presenters' callbacks.
package l;

import java.util.concurrent.CopyOnWriteArrayList;

public class l_2 {
    public final CopyOnWriteArrayList<w_2> presenterCallbacks = new CopyOnWriteArrayList<>();
    private boolean closing;

    public l_2 k() {
        return this;
    }

    public final void c(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        for (w_2 callback : presenterCallbacks) {
            callback.b(this, allMenusAreClosing);
        }
        closing = false;
    }
}
