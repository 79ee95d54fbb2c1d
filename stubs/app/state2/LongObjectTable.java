// Stands in for the Compose runtime's long-keyed table (its size, sorted keys and values), of which StateUtils keeps the empty instance.
package app.state2;

public final class LongObjectTable {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongObjectTable(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }
}
