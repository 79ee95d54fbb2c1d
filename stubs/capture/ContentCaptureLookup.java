// Stands in for androidx.core.view.ViewCompat's Api29 content-capture session lookup under an invented name.
package capture;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureLookup {
    private ContentCaptureLookup() {
    }

    public static ContentCaptureSession getSession(View view) {
        return view.getContentCaptureSession();
    }
}
