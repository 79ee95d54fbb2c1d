// Stand-in for Compose's CalculateMatrixToWindow (AndroidComposeView) under the invented name app.keyboard.ProviderSession: transformPoints(view, matrix) is calculateMatrixToWindow, the view-to-window matrix as Compose's 4x4 values.
package app.keyboard;

public interface ProviderSession {
    void transformPoints(android.view.View view, float[] matrix);
}
