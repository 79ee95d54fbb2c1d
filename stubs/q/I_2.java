// Stands in for androidx.collection.ScatterMapKt under its minified name (a = EmptyGroup: the metadata of
// a map with no slots, a sentinel then empty bytes).
package q;

public final class I_2 {
    public static final long[] a = {0x80808080808080FFL};

    private I_2() {
    }
}
