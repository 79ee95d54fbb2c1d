// Stand-in for androidx.compose.foundation.layout.PaddingValues.
package z;

public interface b0_2 {
    /** calculateTopPadding */
    float d();

    /** calculateBottomPadding */
    float a();

    /** calculateLeftPadding(layoutDirection) */
    float b(X0.k_2 layoutDirection);

    /** calculateRightPadding(layoutDirection) */
    float c(X0.k_2 layoutDirection);
}
