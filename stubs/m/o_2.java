// Stands in for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener under its minified name.
package m;

import android.view.MenuItem;

public interface o_2 {
    boolean onMenuItemClick(MenuItem item);
}
