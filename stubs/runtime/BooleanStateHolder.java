// Stand-in for androidx.compose.runtime.MutableState under an invented name (every MutableState here is one).
package runtime;

public interface BooleanStateHolder<T> extends R.Q0_2<T> {
    T getValue();

    void setValue(T value);
}
