// Stands in for dagger.internal.Provider (javax.inject.Provider): hands out an instance on each get().
package n3;

public interface c_2<T> {
    T get();
}
