package cache;

/** A configuration being built: its primary and secondary settings and a count (AppHelpers' default construction). */
public final class ConfigBuilder {
    public Object primary;
    public Object secondary;
    public int count;
}
