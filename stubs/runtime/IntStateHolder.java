// Stand-in for androidx.compose.runtime.MutableIntState under an invented name (every state holder made here is one).
package runtime;

public interface IntStateHolder<T> extends androidx.compose.runtime.MutableState<T> {
    default int getIntValue() {
        return ((Number) getValue()).intValue();
    }

    @SuppressWarnings("unchecked")
    default void setIntValue(int value) {
        setValue((T) Integer.valueOf(value));
    }
}
