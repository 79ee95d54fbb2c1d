// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal under an invented name (R.R0_2 is one).
package runtime;

public interface ProvidableCompositionLocal {
    R.m0_2 provides(Object value);
}
