package app.presence;

/**
 * A ticket for sending one sealed day bucket: the channel generation it was issued under and the
 * bucket as stored then.
 */
public final class CacheRequest {
    public final long abandoned;
    public final PresenceBucket record;

    public CacheRequest(long generation, PresenceBucket record) {
        this.abandoned = generation;
        this.record = record;
    }
}
