/*
 * Named flags, each holding a fixed snake_case string key set once through the constructor.
 */
package app.quicknote2;

public enum FeatureFlag {
    NotificationPurpose("notification_purpose"),
    LivePreview("live_preview"),
    FirstResult("first_result"),
    BackgroundLimit("background_limit");

    public final String key;

    FeatureFlag(String str) {
        this.key = str;
    }
}
