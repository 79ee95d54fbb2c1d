/*
 * Base class for drawable content. draw passes alpha and color filter changes to the subclass
 * setters, insets the draw scope's bounds to the requested size, calls onDraw, and then restores
 * the bounds. Subclasses supply the intrinsic size and the drawing itself.
 */
package painting;

import bounds.BoundsResizer;

import engine.AsrEngine;

import geometry.CanvasSize;

import graphics.ActionKind2;

import layers.DrawLayer;

import m0.b_2;

import X0.k_2;

public abstract class Painter {

  public DrawLayer layer;
  public ActionKind2 colorFilter;
  public float alpha = 1.0f;
  public k_2 layoutDirection = k_2.Ltr;

  public abstract long getIntrinsicSize();

  public abstract void onDraw(AsrEngine scope);

  public abstract void setAlpha(float alpha);

  public abstract void setColorFilter(ActionKind2 colorFilter);

  //Draws Painter within `size` area.
  public final void draw(AsrEngine scope, long size, float alpha, ActionKind2 colorFilter) {
    //Applies alpha and color filter only when they change.
    if (this.alpha != alpha) {
      // Setters fire only on change, so a subclass sees the initial alpha of 1.0 and the null
      // filter as already applied.
      setAlpha(alpha);
      this.alpha = alpha;
    }

    if (!D3.l_2.a(this.colorFilter, colorFilter)) {
      setColorFilter(colorFilter);
      this.colorFilter = colorFilter;
    }

    final k_2 layoutDirection = scope.getLayoutDirection();
    if (this.layoutDirection != layoutDirection) {
      this.layoutDirection = layoutDirection;
    }

    final b_2 drawContext = scope.drawScope;
    //Inset the drawable area so that it matches `size`.
    final float right = CanvasSize.getWidth(drawContext.h()) - CanvasSize.getWidth(size);
    final float bottom = CanvasSize.getHeight(drawContext.h()) - CanvasSize.getHeight(size);
    ((BoundsResizer) drawContext.e.e).resizeBounds(0.0F, 0.0F, right, bottom);

    // The finally block undoes the inset even when drawing is skipped for zero alpha or an empty
    // size, or when onDraw throws.
    try {
      if (alpha > 0.0f && CanvasSize.getWidth(size) > 0.0f && CanvasSize.getHeight(size) > 0.0f) {
        //Draws the Painter!!
        onDraw(scope);
      }
    } finally {
      //Return canvas config to original values.
      ((BoundsResizer) drawContext.e.e).resizeBounds(-0.0F, -0.0F, -right, -bottom);
    }
  }
}
