// Stand-in for androidx.compose.runtime.MutableState under an invented name (every state holder made here is one).
package R;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T>, R.Z_2<T>, R.BooleanStateHolder<T> {
}
