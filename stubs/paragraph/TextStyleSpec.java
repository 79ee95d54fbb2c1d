// Stand-in for androidx.compose.ui.text.TextStyle as a parameter type under an invented name.
package paragraph;

public interface TextStyleSpec {
}
