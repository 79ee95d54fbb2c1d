// Stand-in for androidx.compose.ui.Alignment.Vertical as a parameter type under an invented name.
package ui;

public interface ComposeSlot {
}
