// Stand-in for androidx.compose.runtime.MutableState under an invented name (every state holder made here is one).
package app.runtime;

public interface MutableValue<T> extends ValueHolder<T> {
}
