// Stand-in for androidx.compose.runtime.RecomposeScopeImpl under an invented name: the restart block (under each name the files set) that this stand-in never needs, as screens recompose from their root.
package runtime;

public class RecomposeScope {
    public Object updateScope;
    public Object block;
    public Object updateBlock;
}
