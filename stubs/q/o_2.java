// Stand-in for androidx.collection.LongSparseArray (a pointer event's changes by id; held, not read under the stand-in).
package q;

public class o_2 {
    public final java.util.TreeMap<Long, Object> values = new java.util.TreeMap<>();
}
