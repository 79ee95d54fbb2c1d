/*
 * Maps points from a view's local space into window coordinates, reusing one Matrix and one
 * location array, so calls on one instance share that scratch state.
 */
package app.keyboard;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import graphics.MatrixMapper;

public final class ScreenPointMapper implements ProviderSession {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    @Override
    public void transformPoints(View view, float[] pts) {
        Matrix matrix = this.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        ViewParent parent = view.getParent();
        View it = view;
        while (parent instanceof View) {
            it = (View) parent;
            parent = it.getParent();
        }
        int[] loc = this.location;
        it.getLocationOnScreen(loc);
        int screenX = loc[0];
        int screenY = loc[1];
        it.getLocationInWindow(loc);
        // transformMatrixToGlobal yields screen coordinates; adding the root's window position
        // minus its screen position converts them, e.g. root at screen (0, 120) and window (0, 0)
        // shifts points up by 120.
        matrix.postTranslate((float) (loc[0] - screenX), (float) (loc[1] - screenY));
        MatrixMapper.mapPoints(matrix, pts);
    }
}
