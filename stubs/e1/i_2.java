// Stands in for androidx.core.app.NotificationManagerCompat under its minified name (a = the framework's
// NotificationManager).
package e1;

import android.app.NotificationManager;
import android.content.Context;

public final class i_2 {
    public final Context context;
    public final NotificationManager a;

    public i_2(Context context) {
        this.context = context;
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
