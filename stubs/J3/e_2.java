// Stands in for kotlin.reflect.KProperty1 (minified name); is a real KProperty1.
package J3;

public interface e_2<T, V> extends kotlin.reflect.KProperty1<T, V> {
}
