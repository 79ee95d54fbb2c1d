// Stands in for androidx.compose.foundation.contextmenu.ContextMenuState under its minified name (a = the status,
// held by state.ViewStateHolder, its invented name).
package v;

public final class m_2 extends state.ViewStateHolder {
}
