// Stand-in for a compose-runtime scope's state holder: current is the value the scope was made with.
package scope;

public class ScopeState {
    public Object current;
}
