// Stand-in for androidx.compose.runtime.State under its minified name.
package R;

public interface Q0_2<T> extends androidx.compose.runtime.State<T> {
}
