// Stands in for androidx.core.view.contentcapture.ContentCaptureSessionCompat under an invented name: the
// view and its capture session.
package capture;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureHandle {
    public final ContentCaptureSession session;
    public final View view;

    public ContentCaptureHandle(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }
}
