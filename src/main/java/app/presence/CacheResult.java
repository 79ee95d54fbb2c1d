package app.presence;

/**
 * One answer of the presence endpoint: the HTTP status, whether a JSON body was received within the
 * size limit (receipt), and that body. Flag 2 marks an answer whose body was not read.
 */
public final class CacheResult {
    public final int code;
    public final boolean receipt;
    public final String body;

    public CacheResult(int code, int flags, String body) {
        this.code = code;
        this.receipt = (flags & 2) == 0 && body != null;
        this.body = body;
    }
}
