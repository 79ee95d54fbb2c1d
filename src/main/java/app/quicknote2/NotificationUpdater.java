/*
 * Redraws the service's ongoing notification for a given content value. m makes a new instance
 * with the same manager and service and stores the content on it. k casts its two inputs, calls m
 * and runs o on the copy. o builds the notification from the controller's current recording state
 * and pending note ids, then posts it.
 */
package app.quicknote2;

import android.app.Notification;
import android.app.NotificationManager;

import com.prirofen.android.quicknote.QuickNoteService;

import java.util.Set;

public final class NotificationUpdater extends u3.i_2 implements C3.d_2 {
    /**
     * Only m assigns this, so on an instance not created through m it is still null when o runs.
     */
    public Object notificationContent;
    public final NotificationManager notificationManager;
    public final QuickNoteService quickNoteService;

    public NotificationUpdater(NotificationManager notificationManager, QuickNoteService quickNoteService, s3.d_2 continuation) {
        super(2, continuation);
        this.notificationManager = notificationManager;
        this.quickNoteService = quickNoteService;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        // A fresh instance per call leaves this object's content untouched, so one updater can
        // serve many content values.
        NotificationUpdater notificationUpdater = new NotificationUpdater(this.notificationManager, this.quickNoteService, continuation);
        notificationUpdater.notificationContent = obj;
        return notificationUpdater;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        NotificationUpdater notificationUpdater = (NotificationUpdater) m((QuickNoteNotificationContent) obj, (s3.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        notificationUpdater.o(unit);
        return unit;
    }

    // Rebuilds the ongoing notification from the controller's current state
    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        QuickNoteNotificationContent quickNoteNotificationContent = (QuickNoteNotificationContent) this.notificationContent;
        QuickNoteService quickNoteService = this.quickNoteService;
        // Recording state and pending ids are read from the controller's flows at the moment o
        // runs, not captured along with the content.
        Notification notification = quickNoteService.buildNotification((QuickNoteRecordingState) ((R3.e0_2) quickNoteService.getController().uiStateFlow.d).getValue(), (Set) ((R3.e0_2) quickNoteService.getController().pendingNoteIdsFlow.d).getValue(), quickNoteNotificationContent);
        // The fixed id DEFAULT_ID makes each call replace the same notification instead of stacking new
        // ones.
        this.notificationManager.notify(QuickNoteService.DEFAULT_ID, notification);
        return kotlin.Unit.INSTANCE;
    }
}
