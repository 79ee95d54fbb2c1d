// Stand-in for androidx.compose.runtime.CompositionLocal as a composition local map's key type (R.y_2 is one).
package R;

public interface l0_2 {
}
