// Stands in for androidx.core.view.ViewCompat.requestApplyInsets under an invented name.
package app.compat;

import android.view.View;

public final class ViewGroupHelper {
    private ViewGroupHelper() {
    }

    public static void clearGroup(View view) {
        view.requestApplyInsets();
    }
}
