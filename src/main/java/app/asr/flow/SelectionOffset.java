package app.asr.flow;

/**
 * A selection offset: the packed long that SelectionMapper (kind 2) wraps and SharedState's first
 * supplier starts from.
 */
public final class SelectionOffset {
    public final long value;

    public SelectionOffset(long value) {
        this.value = value;
    }
}
