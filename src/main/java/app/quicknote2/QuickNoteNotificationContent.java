/*
 * Immutable description of a notification: a title, optional text, a timer mode and a list of
 * actions, compared and hashed by all four fields. The constructor passes title to D3.l_2.f with
 * the name "title". hashCode calls title.hashCode, timer.hashCode and actions.hashCode directly,
 * so text is the only field it checks for null.
 */
package app.quicknote2;

import java.util.List;

public final class QuickNoteNotificationContent {
    public final String title;
    public final String text;
    public final NotificationTimerMode timer;
    public final List actions;

    public QuickNoteNotificationContent(String title, String text, NotificationTimerMode timer, List actions) {
        D3.l_2.f(title, "title");
        this.title = title;
        this.text = text;
        this.timer = timer;
        this.actions = actions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickNoteNotificationContent)) {
            return false;
        }
        QuickNoteNotificationContent quickNoteNotificationContent = (QuickNoteNotificationContent) obj;
        String otherTitle = quickNoteNotificationContent.title;
        if (!D3.l_2.a(this.title, otherTitle)) {
            return false;
        }
        if (!D3.l_2.a(this.text, quickNoteNotificationContent.text)) {
            return false;
        }
        if (this.timer != quickNoteNotificationContent.timer) {
            return false;
        }
        if (!D3.l_2.a(this.actions, quickNoteNotificationContent.actions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.title.hashCode() * 31;
        String text = this.text;
        // Folds the fields in the order title, text, timer, actions, multiplying the running value
        // by 31 before each addition. A null text adds 0.
        return this.actions.hashCode() + ((this.timer.hashCode() + ((result + (text == null ? 0 : text.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        return "QuickNoteNotificationContent(title=" + this.title + ", text=" + this.text + ", timer=" + this.timer + ", actions=" + this.actions + ")";
    }
}
