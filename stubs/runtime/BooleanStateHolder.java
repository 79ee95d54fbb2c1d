// Stand-in for androidx.compose.runtime.MutableState under an invented name (every state holder made here is one).
package runtime;

public interface BooleanStateHolder<T> extends androidx.compose.runtime.MutableState<T> {
}
