// Stands in for androidx.core.app.NotificationCompat.Action under its minified name: a titled action
// that fires its intent.
package e1;

import android.app.PendingIntent;

public final class e_2 {
    public final CharSequence title;
    public final PendingIntent actionIntent;

    public e_2(CharSequence title, PendingIntent actionIntent) {
        this.title = f_2.b(title);
        this.actionIntent = actionIntent;
    }
}
