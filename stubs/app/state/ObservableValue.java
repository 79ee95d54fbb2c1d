// Stand-in for androidx.compose.runtime.MutableState under an invented name (every state holder made here is one).
package app.state;

public interface ObservableValue<T> extends androidx.compose.runtime.MutableState<T> {
}
