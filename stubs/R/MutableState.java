// Stand-in for androidx.compose.runtime.MutableState under an invented name (R.Z_2 is one).
package R;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T>, R.BooleanStateHolder<T> {
}
