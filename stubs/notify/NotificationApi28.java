// Stands in for androidx.core.app.NotificationCompatBuilder.Api28Impl under an invented name (the
// semantic action the compat builder passes: none).
package notify;

import android.app.Notification;

public final class NotificationApi28 {
    private NotificationApi28() {
    }

    public static Notification.Action.Builder setSemanticAction(Notification.Action.Builder builder) {
        return builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }
}
