package cache;

/** A pool of buffers of the given [capacity] (AppHelpers' default construction makes one of 16). */
public final class BufferPool {
    public final int capacity;

    public BufferPool(int capacity) {
        this.capacity = capacity;
    }
}
