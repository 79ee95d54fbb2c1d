// Stand-in for androidx.compose.ui.graphics.Shape: the outline a surface, clip or border takes (kept as a value; nothing is drawn).
package androidx.compose.ui.graphics;

public interface Shape {
}
