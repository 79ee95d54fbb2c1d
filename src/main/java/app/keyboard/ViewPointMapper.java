/*
 * Builds a transform from a view's local space to window coordinates in the caller's array by
 * recursing to the root and layering each view's offsets on the way back down. Each view first
 * undoes its scroll, then adds its position, which is the window location for the root and left
 * and top for every other view. A non-identity view matrix is folded in last. matrixValues is
 * scratch space overwritten at each step, and locationBuffer receives the root's window location.
 */
package app.keyboard;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import graphics.MatrixMapper;
import graphics.MatrixOps;

import java.util.ArrayList;

public final class ViewPointMapper implements ProviderSession {
    public final int[] locationBuffer;
    public final float[] matrixValues;

    /**
     * Fills both arrays element by element from the two lists; top must be at least as long as
     * left, and null elements fail when unboxed.
     */
    public ViewPointMapper(ArrayList left, ArrayList top) {
        int n = left.size();
        this.locationBuffer = new int[n];
        this.matrixValues = new float[n];
        int i = 0;
        while (i < n) {
            this.locationBuffer[i] = (Integer) left.get(i);
            this.matrixValues[i] = (Float) top.get(i);
            i++;
        }
    }

    public ViewPointMapper(int p0, int p1) {
        this.locationBuffer = new int[]{p0, p1};
        this.matrixValues = new float[]{0.0f, 1.0f};
    }

    public ViewPointMapper(int p0, int p1, int p2) {
        this.locationBuffer = new int[]{p0, p1, p2};
        this.matrixValues = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Keeps the given array itself rather than a copy, so mapping calls overwrite its contents.
     */
    public ViewPointMapper(float[] values) {
        this.matrixValues = values;
        this.locationBuffer = new int[2];
    }

    @Override
    public void transformPoints(View view, float[] out) {
        // Starts from identity so the result holds only this view's chain.
        MatrixOps.setIdentity(out);
        mapPointsToRoot(view, out);
    }

    public void mapPointsToRoot(View view, float[] out) {
        ViewParent parent = view.getParent();
        boolean hasViewParent = parent instanceof View;
        float[] values = this.matrixValues;
        // Ancestors are applied first, so the parent's transform is in place before this view's
        // scroll and position are added.
        if (hasViewParent) {
            mapPointsToRoot((View) parent, out);
            float x = -((float) view.getScrollX());
            float y = -((float) view.getScrollY());
            MatrixOps.setIdentity(values);
            MatrixOps.translate(values, x, y);
            Note.applyValues(out, values);
            int leftRes2 = view.getLeft();
            float topRes = view.getTop();
            float l = (float) leftRes2;
            float t = (float) topRes;
            MatrixOps.setIdentity(values);
            MatrixOps.translate(values, l, t);
            Note.applyValues(out, values);
        } else {
            int[] loc = this.locationBuffer;
            view.getLocationInWindow(loc);
            float scrollX = -((float) view.getScrollX());
            float scrollY = -((float) view.getScrollY());
            MatrixOps.setIdentity(values);
            MatrixOps.translate(values, scrollX, scrollY);
            Note.applyValues(out, values);
            float left = (float) loc[0];
            float top = (float) loc[1];
            MatrixOps.setIdentity(values);
            MatrixOps.translate(values, left, top);
            Note.applyValues(out, values);
        }
        Matrix matrix = view.getMatrix();
        // Only a non-identity matrix is applied, such as a scaled or rotated view; untransformed
        // views skip this step.
        if (!matrix.isIdentity()) {
            MatrixMapper.mapPoints(matrix, values);
            Note.applyValues(out, values);
        }
    }
}
