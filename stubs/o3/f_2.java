// Stands in for kotlin.Lazy (minified: a = isInitialized); is a real Lazy.
package o3;

public interface f_2<T> extends kotlin.Lazy<T> {

    default boolean a() {
        return isInitialized();
    }
}
