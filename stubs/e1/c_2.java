// Stands in for androidx.core.app.ServiceCompat's startForeground helpers under their minified name,
// for the quick-note service's notification id (61028): g from API 34, f from API 29.
package e1;

import android.app.Notification;
import android.app.Service;

public final class c_2 {
    private static final int NOTIFICATION_ID = 61028;

    private c_2() {
    }

    public static void g(Service service, Notification notification, int foregroundServiceType) {
        service.startForeground(NOTIFICATION_ID, notification, foregroundServiceType);
    }

    public static void f(Service service, Notification notification, int foregroundServiceType) {
        service.startForeground(NOTIFICATION_ID, notification, foregroundServiceType);
    }
}
