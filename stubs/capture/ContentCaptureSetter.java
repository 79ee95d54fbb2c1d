// Stands in for androidx.core.view.ViewCompat's Api30 content-capture setter under an invented name.
package capture;

import android.view.View;

public final class ContentCaptureSetter {
    private ContentCaptureSetter() {
    }

    public static void setImportance(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
