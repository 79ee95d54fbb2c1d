// Stands in for androidx.core.app.NotificationCompat.Builder under its minified name, building on the
// framework's Notification.Builder: b = actions, e = title, f = text, g = content intent, h = show when,
// i = uses chronometer, j = sub text, l = visibility, m = public version, p = the notification's own
// fields (icon, when, flags), q = silent; b(text) = limitCharSequenceLength, c(flag) = set a flag,
// a() = build.
package e1;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

public class f_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context a;
    public final ArrayList<e_2> b = new ArrayList<>();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public boolean h = true;
    public boolean i;
    public CharSequence j;
    public int l;
    public Notification m;
    public final String n;
    public final Notification p = new Notification();
    public boolean q;

    public f_2(Context context, String channelId) {
        this.a = context;
        this.n = channelId;
        this.p.when = System.currentTimeMillis();
        this.p.audioStreamType = -1;
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public final void c(int flag) {
        p.flags |= flag;
    }

    public final Notification a() {
        Notification.Builder builder = new Notification.Builder(a, n)
                .setWhen(p.when)
                .setSmallIcon(p.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setSubText(j)
                .setContentIntent(g)
                .setShowWhen(h)
                .setUsesChronometer(i)
                .setVisibility(l)
                .setPublicVersion(m)
                .setOngoing((p.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((p.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((p.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        for (e_2 action : b) {
            builder.addAction(new Notification.Action.Builder(null, action.title, action.actionIntent).build());
        }
        if (q) {
            // A silent notification makes no sound, light or vibration, and alerts only as a group summary.
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
                    .setGroup("silent").setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
        }
        Notification notification = builder.build();
        notification.flags |= p.flags;
        return notification;
    }
}
