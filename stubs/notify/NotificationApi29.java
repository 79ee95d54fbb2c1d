// Stands in for androidx.core.app.NotificationCompatBuilder.Api29Impl under an invented name (not
// contextual; no bubble).
package notify;

import android.app.Notification;

public final class NotificationApi29 {
    private NotificationApi29() {
    }

    /**
     * The real helpers take the contextual flag and the bubble metadata as arguments, while this
     * stub fixes them.
     */
    public static Notification.Action.Builder setContextual(Notification.Action.Builder builder) {
        return builder.setContextual(false);
    }

    public static Notification.Builder setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        return builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static Notification.Builder setBubbleMetadata(Notification.Builder builder) {
        return builder.setBubbleMetadata(null);
    }
}
