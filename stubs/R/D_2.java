// Stand-in for androidx.compose.runtime.DerivedState: a State worked out from other states on each read.
package R;

public interface D_2<T> extends Q0_2<T> {
}
