// Stands in for kotlinx.coroutines.sync.MutexImpl's waiter with its owner (minified): e = owner.
package W3;

public class b_2 {
    public final Object e;

    public b_2(Object owner) {
        this.e = owner;
    }
}
