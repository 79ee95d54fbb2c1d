// Stands in for androidx.compose.foundation.contextmenu.ContextMenuState under an invented name (the state
// app.ui.ComposeLambda's kind 1 hands ContextMenuArea; a = the status, a state that starts Closed). The minified
// v.m_2 is the same state.
package state;

public class ViewStateHolder {
    public final R.Z_2 a = R.d_2.R(v.l_2.CLOSED, R.T_2.i);
}
