package app.presence;

/**
 * A presence sink named by its key; ValueMapper's case 15 makes one from a String. No file in the
 * tree reads more of it than that key.
 */
public final class CacheSink {
    public final String key;

    public CacheSink(String key) {
        this.key = key;
    }
}
