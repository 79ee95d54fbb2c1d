package app.quicknote2;

/** Where a note's last change falls for the list: today (its time shown), this week (its weekday), earlier (its date). */
public enum DateGroup {
    Today,
    ThisWeek,
    Earlier
}
