// Stand-in for androidx.compose.runtime.MutableState under its minified name.
package R;

public interface Z_2<T> extends R.MutableState<T>, g0_2<T>, Q0_2<T>, runtime.ValueState<T> {
}
