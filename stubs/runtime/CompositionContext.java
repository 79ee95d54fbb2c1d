// Stand-in for androidx.compose.runtime.CompositionLocalMap under an invented name (R.j0_2 is one).
package runtime;

public interface CompositionContext {
}
