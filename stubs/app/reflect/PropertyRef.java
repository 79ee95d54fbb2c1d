// Stand-in for kotlin.reflect.KProperty (a delegated property), under the name the app files use.
package app.reflect;

public interface PropertyRef<V> extends kotlin.reflect.KProperty<V> {
}
