// Stands in for androidx.core.app.NotificationCompat.Builder under an invented name: what the compat
// builder turns into a platform notification.
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class NotificationSpec {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
    public final ArrayList<Object> persons = new ArrayList<>();
    public ArrayList<String> people = new ArrayList<>();
    /**
     * Assigned directly with no length cap, unlike NotificationCompat.Builder's setContentTitle,
     * which cuts text to 5120 characters.
     */
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public CharSequence subText;
    public boolean useChronometer;
    public boolean showWhen = true;
    public int visibility;
    public Notification publicVersion;
    public Bundle extras;
    public boolean allowSystemGeneratedContextualActions = true;
    public boolean silent;

    public NotificationSpec(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
    }
}
