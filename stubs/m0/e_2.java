// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle: fill or stroke.
package m0;

public abstract class e_2 {
}
