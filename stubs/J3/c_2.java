// Stands in for kotlin.reflect.KProperty0 (minified name); is a real KProperty0.
package J3;

public interface c_2<V> extends kotlin.reflect.KProperty0<V> {
}
