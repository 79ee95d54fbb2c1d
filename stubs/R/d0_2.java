// Stand-in for androidx.compose.runtime.MutableFloatState (g = setFloatValue); every state holder made here is one.
package R;

public interface d0_2<T> extends androidx.compose.runtime.MutableState<T> {
    @SuppressWarnings("unchecked")
    default void g(float value) {
        setValue((T) Float.valueOf(value));
    }
}
