// Stands in for androidx.compose.foundation.contextmenu.ContextMenuState.Status under its minified name
// (k_2 = Open at an offset; CLOSED = Closed).
package v;

public abstract class l_2 {
    public static final l_2 CLOSED = new l_2() {
    };
}
