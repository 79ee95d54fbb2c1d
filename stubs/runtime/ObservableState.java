// Stand-in for androidx.compose.runtime.MutableState under an invented name (every state holder made here is one).
package runtime;

public interface ObservableState<T> extends R.g0_2<T> {
}
