// Stands in for androidx.core.app.NotificationCompatBuilder.Api31Impl under an invented name (no
// authentication required).
package notify;

import android.app.Notification;

public final class NotificationApi31 {
    private NotificationApi31() {
    }

    public static Notification.Action.Builder setAuthenticationRequired(Notification.Action.Builder builder) {
        return builder.setAuthenticationRequired(false);
    }
}
