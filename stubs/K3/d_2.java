// Stands in for kotlin.collections.IndexingIterator (minified: f = the underlying iterator): yields p3.z_2.
package K3;

import java.util.Iterator;

public final class d_2 implements Iterator<p3.z_2> {
    public final Iterator<?> f;
    private int index;

    public d_2(Iterator<?> iterator) {
        this.f = iterator;
    }

    @Override
    public boolean hasNext() {
        return f.hasNext();
    }

    @Override
    public p3.z_2 next() {
        int i = index++;
        if (i < 0) {
            p3.o_2.p0();
        }
        return new p3.z_2(i, f.next());
    }
}
