// Stands in for androidx.appcompat.view.menu.CascadingMenuPopup under its minified name (i = the handler
// its submenu timers post to, k = the menus it shows, outermost first).
package l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class f_2 {
    public final Handler i = new Handler(Looper.getMainLooper());
    public final ArrayList<e_2> k = new ArrayList<>();
}
