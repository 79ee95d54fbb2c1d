// Stand-in for androidx.compose.runtime.DisposableEffectResult under an invented name.
package app.runtime;

public interface DisposeHandle extends androidx.compose.runtime.DisposableEffectResult {
}
