// Stands in for androidx.compose.foundation.contextmenu.ContextMenuState under its minified name
// (a = the status, a state that starts Closed).
package v;

public final class m_2 {
    public final R.Z_2 a = R.d_2.R(l_2.CLOSED, R.T_2.i);
}
