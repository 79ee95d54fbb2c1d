// Stand-in for androidx.compose.ui.graphics.Outline under an invented name: the outline a shape gives for a size.
package graphics;

public abstract class H_2 {
}
