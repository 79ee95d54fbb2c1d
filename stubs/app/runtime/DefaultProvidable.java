// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal under an invented name (R.R0_2 is one).
package app.runtime;

public interface DefaultProvidable {
    R.m0_2 provides(Object value);
}
