// Stand-in for androidx.compose.runtime.ValueHolder: what a composition local map holds for a local.
package R;

public interface T0_2 {
    Object getValue();
}
