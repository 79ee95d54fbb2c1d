// Stands in for kotlin.collections.IndexingIterable (withIndex): its iterator is a K3.d_2.
package K3;

public final class s_2 implements Iterable<p3.z_2> {
    private final Iterable<?> source;

    public s_2(Iterable<?> source) {
        this.source = source;
    }

    @Override
    public d_2 iterator() {
        return new d_2(source.iterator());
    }
}
