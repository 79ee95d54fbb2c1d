// Stands in for kotlin.SynchronizedLazyImpl, the Lazy that kotlin.LazyKt.lazy makes; hands on to it.
package o3;

public final class n_2<T> implements f_2<T>, java.io.Serializable {
    private final kotlin.Lazy<T> lazy;

    n_2(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
