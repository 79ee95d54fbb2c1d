// Stand-in for androidx.compose.runtime.RecomposeScopeImpl under an invented name (R.n0_2 extends it).
package runtime;

public class RestartScope extends RecomposeScope {
}
