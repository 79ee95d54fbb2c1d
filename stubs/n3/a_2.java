// Stands in for dagger.internal.DoubleCheck: a provider and lazy value that asks the provider it wraps once and keeps the result.
package n3;

public class a_2<T> implements c_2<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile c_2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public a_2(c_2<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
