// Stand-in for androidx.compose.runtime.MutableState under its minified name.
package R;

public interface Z_2<T> extends androidx.compose.runtime.MutableState<T>, Q0_2<T> {
}
