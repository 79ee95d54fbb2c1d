// Stand-in for androidx.compose.runtime.MutableState (a second minified view, read through delegates).
package R;

public interface g0_2<T> extends Z_2<T> {
}
