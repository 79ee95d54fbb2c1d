// Stand-in for androidx.compose.foundation.layout.RowScope under the invented name z.RowScope (the row scope instance is one).
package z;

public interface RowScope extends k0_2 {
}
