// Stand-in for androidx.compose.ui.unit.LayoutDirection.
package X0;

public enum k_2 {
    Ltr,
    Rtl
}
