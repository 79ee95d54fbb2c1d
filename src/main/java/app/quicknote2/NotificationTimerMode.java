/*
 * Three timer modes that a QuickNoteNotificationContent carries in its timer field.
 */
package app.quicknote2;

public enum NotificationTimerMode {
    None,
    Chronometer,
    Fixed
}
