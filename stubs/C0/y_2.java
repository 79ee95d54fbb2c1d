// Stand-in for androidx.compose.ui.node.LayoutModifierNode: b = measure(measureScope, measurable, constraints).
package C0;

public interface y_2 {
    A0.I_2 b(A0.J_2 measureScope, A0.G_2 measurable, long constraints);
}
