// Stand-in for androidx.compose.ui.Alignment.Horizontal as a parameter type under an invented name (ui.AlignmentValue is one).
package ui;

public interface AlignmentSpec {
}
