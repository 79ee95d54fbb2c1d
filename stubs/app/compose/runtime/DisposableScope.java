// Stand-in for androidx.compose.runtime.DisposableEffectScope under an invented name (R.G_2 is one).
package app.compose.runtime;

public interface DisposableScope {
}
