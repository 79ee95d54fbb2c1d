package cache;

/** The settings a new ConfigBuilder starts from. */
public final class DefaultSettings {
    public static final Object primary = new Object();
    public static final Object secondary = new Object();

    private DefaultSettings() {
    }
}
