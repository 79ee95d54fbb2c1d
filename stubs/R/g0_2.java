// Stand-in for androidx.compose.runtime.MutableState (a second minified view, R.Z_2 is one).
package R;

public interface g0_2<T> extends androidx.compose.runtime.MutableState<T>, Q0_2<T>, app.state.ObservableValue<T> {
}
